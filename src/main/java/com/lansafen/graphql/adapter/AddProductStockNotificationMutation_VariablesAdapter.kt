/*
 * Writes the one required string variable, sku, into request JSON for a stock-notification
 * mutation. Decoding is rejected.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddProductStockNotificationMutation

object AddProductStockNotificationMutation_VariablesAdapter :
    Adapter<AddProductStockNotificationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddProductStockNotificationMutation {
    // This adapter only serializes outgoing variables, so reading always throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddProductStockNotificationMutation
  ) {
    writer.name("sku")
    // sku is written every time; StringAdapter takes a non-null String, so it is never null or
    // omitted.
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
  }
}
