/*
 * Serializes the variables of an OrderListQuery into request JSON. toJson forwards to
 * writeVariables, and reading variables back throws IllegalStateException.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.OrderListQuery
import com.lansafen.graphql.type.adapter.PaginationInput_InputAdapter

object OrderListQuery_VariablesAdapter : Adapter<OrderListQuery> {
  // Variables are only ever written, never parsed back
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderListQuery = throw IllegalStateException(
      "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderListQuery
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  public fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderListQuery
  ) {
    // Only the field name and its value are written, so the caller must already have opened the
    // enclosing JSON object. pagination is not wrapped in nullable, so it is always written as an
    // object through PaginationInput_InputAdapter.
    writer.name("pagination")
    ObjectAdapter(PaginationInput_InputAdapter, false).toJson(writer, customScalarAdapters,
        value.pagination)
  }
}
