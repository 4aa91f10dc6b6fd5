/*
 * Writes an OrderReturnItems value as up to three fields of a caller-opened JSON object, and
 * refuses to decode one. Each field is written only when it is Optional.Present. If every field is
 * Absent, toJson writes nothing, which leaves an empty object when the caller wraps it.
 */
package com.lansafen.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.type.OrderReturnItems

public object OrderReturnItems_InputAdapter : Adapter<OrderReturnItems> {
  /**
   * Always throws, since this input type is never read from a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderReturnItems = throw IllegalStateException("Input type used in output position")


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderReturnItems,
  ) {
    if (value.orderItemId is Optional.Present) {
      writer.name("orderItemId")
      // Present(null) writes "orderItemId": null rather than omitting the key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderItemId)
    }
    if (value.qty is Optional.Present) {
      writer.name("qty")
      // qty is an integer here, so Present(2) writes 2.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.qty)
    }
    if (value.reason is Optional.Present) {
      writer.name("reason")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
