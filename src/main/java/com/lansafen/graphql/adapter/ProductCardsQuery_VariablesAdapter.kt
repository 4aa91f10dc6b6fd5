/*
 * Writes the skus variable of a ProductCardsQuery into request JSON and leaves the key out
 * entirely when the value is Optional.Absent. toJson forwards to writeVariables, and reading
 * variables back throws IllegalStateException.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.ProductCardsQuery

object ProductCardsQuery_VariablesAdapter : Adapter<ProductCardsQuery> {
  // Variables are only ever written, never parsed back
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCardsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductCardsQuery
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  public fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductCardsQuery
  ) {
    // The check separates absent from null. Optional.Present(null) writes "skus": null,
    // Optional.Present(listOf("A", null)) writes an array whose second entry is null, and Absent
    // writes nothing. present unwraps the Optional, nullable allows a null list, and
    // NullableStringAdapter allows null elements.
    if (value.skus is Optional.Present) {
      // Only the name and value are written, so the caller must already have opened the enclosing
      // JSON object.
      writer.name("skus")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.skus)
    }
  }
}
