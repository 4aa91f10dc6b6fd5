/*
 * Writes a BundleProductOptionInput as the id and qty fields of a JSON object the caller has
 * opened. Both fields are always written, id as a string and qty as a double.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.BundleProductOptionInput

public object BundleProductOptionInput_InputAdapter : Adapter<BundleProductOptionInput> {
  /**
   * Always throws, because this input type is only serialized and never parsed from a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BundleProductOptionInput = throw IllegalStateException("Input type used in output position")


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BundleProductOptionInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("qty")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.qty)
  }
}
