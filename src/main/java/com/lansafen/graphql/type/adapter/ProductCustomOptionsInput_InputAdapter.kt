/*
 * Serializes a product custom option as a GraphQL input object made of a string id and an integer
 * value, and refuses to parse one back.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.ProductCustomOptionsInput

class ProductCustomOptionsInput_InputAdapter : Adapter<ProductCustomOptionsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCustomOptionsInput {
    // Any attempt to read this type from JSON fails here with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductCustomOptionsInput
  ) {
    // Only name/value pairs are written, so the caller must already have opened the enclosing
    // object on the writer; both fields are required and emitted on every call.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("value")
    IntAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  companion object {
    @JvmField
    val instance: ProductCustomOptionsInput_InputAdapter = ProductCustomOptionsInput_InputAdapter()
  }
}
