/*
 * Writes the two variables of OrderDetailsQuery, "id" as a string and "orderId" as an integer, and
 * refuses to parse: fromJson throws IllegalStateException on every call.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.OrderDetailsQuery

public class OrderDetailsQuery_VariablesAdapter : Adapter<OrderDetailsQuery> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): OrderDetailsQuery = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OrderDetailsQuery) {
    // Both values go through non-null adapters, so neither variable is ever written as JSON null;
    // "id" is written before "orderId".
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("orderId")
    IntAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
