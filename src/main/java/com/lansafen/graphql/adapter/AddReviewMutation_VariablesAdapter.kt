/*
 * Writes AddReviewMutation's five variables as named JSON values, each of them required, to be
 * sent with the request. Reading them back is not supported.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddReviewMutation

object AddReviewMutation_VariablesAdapter : Adapter<AddReviewMutation> {
  /**
   * Variables are only ever written, so any attempt to read them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddReviewMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Keys are written in a fixed order. The four text fields use StringAdapter and rating uses
   * IntAdapter, so each value must be non-null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddReviewMutation) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("review")
    StringAdapter.toJson(writer, customScalarAdapters, value.review)
    writer.name("rating")
    IntAdapter.toJson(writer, customScalarAdapters, value.rating)
  }
}
