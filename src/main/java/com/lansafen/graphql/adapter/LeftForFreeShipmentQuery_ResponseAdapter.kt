/*
 * Reads and writes the free-shipping query's response. Data holds a required cart object, and Cart
 * holds a nullable double under "leftForFreeshipping". Data hands the nested object to Cart
 * through ObjectAdapter, which enters and leaves the cart's JSON object, so Cart only deals with
 * its fields. A missing cart makes parsing fail, while a missing or null amount does not.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.LeftForFreeShipmentQuery

object LeftForFreeShipmentQuery_ResponseAdapter {
  object Data : Adapter<LeftForFreeShipmentQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeftForFreeShipmentQuery.Data {
      var _cart: LeftForFreeShipmentQuery.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ObjectAdapter enters the "cart" object before Cart reads its fields and leaves it
          // afterwards. Without it, Cart's selectName would meet the object's start instead of a
          // field name.
          0 -> _cart = ObjectAdapter(Cart, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeftForFreeShipmentQuery.Data(
        cart = _cart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeftForFreeShipmentQuery.Data
    ) {
      writer.name("cart")
      // Writing goes through the same wrapper, so the cart's fields are placed inside their own
      // nested object.
      ObjectAdapter(Cart, false).toJson(writer, customScalarAdapters, value.cart)
    }
  }

  object Cart : Adapter<LeftForFreeShipmentQuery.Cart> {
    val RESPONSE_NAMES: List<String> = listOf("leftForFreeshipping")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeftForFreeShipmentQuery.Cart {
      // Stays null when the field is absent, so a cart without an amount parses to
      // leftForFreeshipping = null.
      var _leftForFreeshipping: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _leftForFreeshipping = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeftForFreeShipmentQuery.Cart(
        leftForFreeshipping = _leftForFreeshipping
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeftForFreeShipmentQuery.Cart
    ) {
      writer.name("leftForFreeshipping")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.leftForFreeshipping)
    }
  }
}
