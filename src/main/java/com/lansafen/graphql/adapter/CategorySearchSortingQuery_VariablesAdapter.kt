/*
 * Serializes the CategorySearchSortingQuery variables, and throws IllegalStateException if asked
 * to read them. toJson simply calls writeVariables, where categoryId is unconditional and
 * customerGroupId depends on being Optional.Present.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.CategorySearchSortingQuery

internal object CategorySearchSortingQuery_VariablesAdapter : Adapter<CategorySearchSortingQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CategorySearchSortingQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CategorySearchSortingQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes bare name/value pairs, relying on the caller to have opened the surrounding JSON object
   * first.
   */
  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CategorySearchSortingQuery,
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)

    // For Optional.Absent no key is written. Present(null) writes null, and Present(2) writes 2.
    if (value.customerGroupId is Optional.Present) {

      writer.name("customerGroupId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.customerGroupId)
    }
  }
}
