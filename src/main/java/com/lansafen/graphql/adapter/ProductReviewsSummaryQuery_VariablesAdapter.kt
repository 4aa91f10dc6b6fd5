/*
 * Writes the variables of ProductReviewsSummaryQuery as JSON, which is the one id string; reading
 * variables back is not supported and throws.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ProductReviewsSummaryQuery

object ProductReviewsSummaryQuery_VariablesAdapter : Adapter<ProductReviewsSummaryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsSummaryQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Emits only the name/value pair, so the caller must already have opened the JSON object.
   * StringAdapter takes a non-null String.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsSummaryQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
