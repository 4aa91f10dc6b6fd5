/*
 * Converts the "addToCart" response into AddToShoppingCartMutation.Data and back. Data reads the
 * top-level key, which may be null, and delegates the nested object to AddToCart. AddToCart reads
 * the one required "itemId" string.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddToShoppingCartMutation

object AddToShoppingCartMutation_ResponseAdapter {
  object AddToCart : Adapter<AddToShoppingCartMutation.AddToCart> {
    val RESPONSE_NAMES: List<String> = listOf("itemId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddToShoppingCartMutation.AddToCart {
      var _itemId: String? = null
      // Loops until selectName returns -1 at the end of the object; keys outside RESPONSE_NAMES
      // are skipped.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _itemId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // itemId is required, so a response object without "itemId" makes !! throw
      // NullPointerException instead of building AddToCart.
      return AddToShoppingCartMutation.AddToCart(
        itemId = _itemId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddToShoppingCartMutation.AddToCart) {
      writer.name("itemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
    }
  }

  object Data : Adapter<AddToShoppingCartMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addToCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddToShoppingCartMutation.Data {
      var _addToCart: AddToShoppingCartMutation.AddToCart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here yields a null addToCart. Only an object that is present goes through
          // AddToCart's field loop.
          0 -> _addToCart = AddToCart.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddToShoppingCartMutation.Data(
        addToCart = _addToCart
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddToShoppingCartMutation.Data) {
      writer.name("addToCart")
      AddToCart.obj().nullable().toJson(writer, customScalarAdapters, value.addToCart)
    }
  }
}
