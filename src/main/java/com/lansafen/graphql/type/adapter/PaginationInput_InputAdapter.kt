/*
 * Writes a PaginationInput as the optional page and perPage integer fields of a JSON object opened
 * by the caller, and refuses to decode one. Each field appears only when it is Optional.Present,
 * so if both are Absent no keys are written.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.type.PaginationInput

public object PaginationInput_InputAdapter : Adapter<PaginationInput> {
  /**
   * Always throws, because this type is only sent as input.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaginationInput = throw IllegalStateException("Input type used in output position")


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaginationInput,
  ) {
    if (value.page is Optional.Present) {
      writer.name("page")
      // Present(null) writes "page": null, and Present(3) writes 3.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
    }
  }
}
