/*
 * Writes the single "orderId" variable of OrderInvoiceQuery as a non-null integer. Parsing
 * variables is not supported: fromJson throws IllegalStateException whenever it is called.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.OrderInvoiceQuery

public class OrderInvoiceQuery_VariablesAdapter : Adapter<OrderInvoiceQuery> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): OrderInvoiceQuery = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OrderInvoiceQuery) {
    // Only orderId is sent; unlike OrderDetailsQuery, there is no "id" variable.
    writer.name("orderId")
    IntAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
