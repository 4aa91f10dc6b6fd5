/*
 * Writes the id variable of ProductRecommendationsQuery into a JSON object that is already open
 * and rejects any attempt to read variables back. toJson only forwards to writeVariables, which
 * emits "id" as a string through StringAdapter.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ProductRecommendationsQuery

public object ProductRecommendationsQuery_VariablesAdapter : Adapter<ProductRecommendationsQuery> {
  /**
   * Throws IllegalStateException on every call, so these variables can only be written, never
   * read.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductRecommendationsQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductRecommendationsQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  public fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductRecommendationsQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
