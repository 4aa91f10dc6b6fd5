/*
 * Serializes the query's variables by writing only the "sku" string; reading them back is
 * unsupported and throws. No braces are written here, so the writer must already be inside the
 * variables object.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.IsProductStockNotificationSetQuery

object IsProductStockNotificationSetQuery_VariablesAdapter :
    Adapter<IsProductStockNotificationSetQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IsProductStockNotificationSetQuery {
    throw UnsupportedOperationException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IsProductStockNotificationSetQuery
  ) {
    writer.name("sku")
    // StringAdapter takes a non-null String, so sku is never written as JSON null.
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
  }
}
