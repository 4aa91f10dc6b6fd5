package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lansafen.graphql.UpdateCartItemMutation

public object UpdateCartItemMutation_VariablesAdapter : Adapter<UpdateCartItemMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCartItemMutation {
    // Variables are only ever serialized, so reading them back always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCartItemMutation,
  ) {
    // The names are the variables the operation declares: lineItemId goes out as "itemId" and
    // hasDiscount as "isFreeItemActive".
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("itemId")
    StringAdapter.toJson(writer, customScalarAdapters, value.lineItemId)
    writer.name("qty")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.qty.toDouble())
    // An Absent hasDiscount is left out of the JSON entirely, while Present(null) writes an
    // explicit null.
    if (value.hasDiscount is Optional.Present) {
      writer.name("isFreeItemActive")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasDiscount)
    }
  }
}
