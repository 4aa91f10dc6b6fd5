/*
 * Writes ProductReviewsQuery's variables: the required "id" always, and each of pageSize, curPage,
 * rateOrder and stars only when set. Reading variables back throws IllegalStateException.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ProductReviewsQuery

object ProductReviewsQuery_VariablesAdapter : Adapter<ProductReviewsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes an explicit
    // JSON null; for example, pageSize = Present(10) with the rest Absent writes {"id": ...,
    // "pageSize": 10}.
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      // present() unwraps the Optional.Present before passing its value to the nullable adapter.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
    if (value.curPage is Optional.Present) {
      writer.name("curPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.curPage)
    }
    if (value.rateOrder is Optional.Present) {
      writer.name("rateOrder")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rateOrder)
    }
    if (value.stars is Optional.Present) {
      writer.name("stars")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.stars)
    }
  }
}
