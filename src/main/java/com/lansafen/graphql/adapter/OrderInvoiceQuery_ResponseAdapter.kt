/*
 * Parses the OrderInvoiceQuery response. Data reads "getOrderInvoice" and passes that object to
 * GetOrderInvoice, which reads the single "invoice" string, and toJson writes the same two levels
 * back. No field is required, so a response with a missing or null getOrderInvoice or invoice
 * still parses, leaving the matching property null.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.OrderInvoiceQuery

public object OrderInvoiceQuery_ResponseAdapter {

  /**
   * @see [OrderInvoiceQuery.GetOrderInvoice]
   */
  public object GetOrderInvoice : Adapter<OrderInvoiceQuery.GetOrderInvoice> {
    public val RESPONSE_NAMES: List<String> = listOf("invoice")

    /**
     * Loops until selectName returns an index outside RESPONSE_NAMES; with a single name only
     * index 0 is handled, so invoice stays null if its key never appears.
     */
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): OrderInvoiceQuery.GetOrderInvoice {
      var invoice: String? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> invoice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderInvoiceQuery.GetOrderInvoice(
        invoice = invoice
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: OrderInvoiceQuery.GetOrderInvoice) {
      writer.name("invoice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.invoice)
    }
  }

  /**
   * @see [OrderInvoiceQuery.Data]
   */
  public object Data : Adapter<OrderInvoiceQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getOrderInvoice")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): OrderInvoiceQuery.Data {
      var getOrderInvoice: OrderInvoiceQuery.GetOrderInvoice? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // Unbuffered (false) because GetOrderInvoice has no type check and never rewinds;
          // nullable() turns a JSON null into a null property.
          0 -> getOrderInvoice =
              ObjectAdapter(GetOrderInvoice, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderInvoiceQuery.Data(
        getOrderInvoice = getOrderInvoice
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: OrderInvoiceQuery.Data) {
      writer.name("getOrderInvoice")
      // Writes JSON null for a null getOrderInvoice, otherwise an object holding "invoice".
      ObjectAdapter(GetOrderInvoice, false).nullable().toJson(writer, customScalarAdapters, value.getOrderInvoice)
    }
  }
}
