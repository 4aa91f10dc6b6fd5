/*
 * Converts the SortOrderDirection enum to and from its raw JSON string. It is also reused to write
 * the direction field of sort order inputs.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.type.SortOrderDirection

class SortOrderDirection_ResponseAdapter : Adapter<SortOrderDirection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortOrderDirection =
      SortOrderDirection.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SortOrderDirection
  ) {
    // Writes the constant's rawValue, not its Kotlin name.
    writer.value(value.rawValue)
  }

  companion object {
    @JvmField
    val instance: SortOrderDirection_ResponseAdapter = SortOrderDirection_ResponseAdapter()
  }
}
