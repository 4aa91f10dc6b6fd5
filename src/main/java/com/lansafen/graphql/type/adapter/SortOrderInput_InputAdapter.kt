/*
 * Serializes a sort order input as an object with a required field name and an optional direction
 * enum, and refuses to parse one back.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.type.SortOrderInput

class SortOrderInput_InputAdapter : Adapter<SortOrderInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortOrderInput {
    // Reading this type throws IllegalStateException on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SortOrderInput
  ) {
    writer.name("field")
    // field is required and always written first.
    StringAdapter.toJson(writer, customScalarAdapters, value.field)
    val __direction = value.direction
    if (__direction is Optional.Present) {
      writer.name("direction")
      // nullable() lets the enum adapter write a JSON null, and present() unwraps the Optional.
      // Example: Present(null) writes "direction": null, and Absent skips the key so only field is
      // sent.
      SortOrderDirection_ResponseAdapter.instance.nullable().present().toJson(writer, customScalarAdapters, __direction)
    }
  }

  companion object {
    @JvmField
    val instance: SortOrderInput_InputAdapter = SortOrderInput_InputAdapter()
  }
}
