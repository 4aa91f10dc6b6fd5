/*
 * Serializes a product option as a GraphQL input object with a string id and an integer value;
 * parsing it from JSON is refused.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.ProductOptionInput

class ProductOptionInput_InputAdapter : Adapter<ProductOptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptionInput {
    // Reading this type from a response always ends in IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductOptionInput
  ) {
    // The caller opens and closes the surrounding object; this writes id and then value, both
    // required and always present.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("value")
    IntAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  companion object {
    @JvmField
    val instance: ProductOptionInput_InputAdapter = ProductOptionInput_InputAdapter()
  }
}
