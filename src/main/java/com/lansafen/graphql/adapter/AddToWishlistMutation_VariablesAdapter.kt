/*
 * Writes AddToWishlistMutation's only variable, the required "productId" string. Variables are
 * never read back, so fromJson throws.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddToWishlistMutation

object AddToWishlistMutation_VariablesAdapter : Adapter<AddToWishlistMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddToWishlistMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * StringAdapter takes a non-null String, so productId is always sent.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddToWishlistMutation) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
  }
}
