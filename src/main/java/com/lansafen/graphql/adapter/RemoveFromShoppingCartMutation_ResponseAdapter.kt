/*
 * Converts the response of the remove-from-cart mutation between JSON and
 * RemoveFromShoppingCartMutation.Data. Data reads the nullable object under "removeCartItem" and
 * passes it to RemoveCartItem, which reads one required string, "itemId". A null or missing
 * "removeCartItem" gives a null field. Inside that object, however, "itemId" must be present, or
 * building the result fails.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.RemoveFromShoppingCartMutation

class RemoveFromShoppingCartMutation_ResponseAdapter {
    object Data : Adapter<RemoveFromShoppingCartMutation.Data> {
        val RESPONSE_NAMES = listOf("removeCartItem")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromShoppingCartMutation.Data {
            var _removeCartItem: RemoveFromShoppingCartMutation.RemoveCartItem? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets the whole cart-item object be null, while its inner field
                    // stays required.
                    0 -> _removeCartItem = ObjectAdapter(RemoveCartItem, false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveFromShoppingCartMutation.Data(
                    removeCartItem = _removeCartItem
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromShoppingCartMutation.Data) {
            writer.name("removeCartItem")
            ObjectAdapter(RemoveCartItem, false).nullable().toJson(writer, customScalarAdapters, value.removeCartItem)
        }
    }

    object RemoveCartItem : Adapter<RemoveFromShoppingCartMutation.RemoveCartItem> {
        val RESPONSE_NAMES = listOf("itemId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromShoppingCartMutation.RemoveCartItem {
            var _itemId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is the non-nullable string adapter, in contrast to the
                    // nullable adapters used for the other fields in this package.
                    0 -> _itemId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // `!!` throws NullPointerException when no "itemId" key was read, so a response
            // without it fails here instead of producing an item with no id.
            return RemoveFromShoppingCartMutation.RemoveCartItem(
                    itemId = _itemId!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromShoppingCartMutation.RemoveCartItem) {
            writer.name("itemId")
            StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
        }
    }
}
