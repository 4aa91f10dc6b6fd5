/*
 * Converts the response of the remove-from-wishlist mutation between JSON and
 * RemoveFromWishlistMutation.Data. Data reads the nullable object under
 * "setRemoveProductFromWishlist" and delegates it to the SetRemoveProductFromWishlist adapter.
 * That adapter reads a single nullable "success" boolean. Both readers match keys through
 * selectName against their RESPONSE_NAMES, and any field whose key never appears keeps its initial
 * null. The writers emit every key, including null values.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.RemoveFromWishlistMutation

class RemoveFromWishlistMutation_ResponseAdapter {
    object Data : Adapter<RemoveFromWishlistMutation.Data> {
        val RESPONSE_NAMES = listOf("setRemoveProductFromWishlist")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromWishlistMutation.Data {
            var _setRemoveProductFromWishlist: RemoveFromWishlistMutation.SetRemoveProductFromWishlist? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nested adapter is used through ObjectAdapter and nullable(), so a JSON
                    // null or a missing key both leave the field null.
                    0 -> _setRemoveProductFromWishlist = ObjectAdapter(SetRemoveProductFromWishlist, false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveFromWishlistMutation.Data(
                    setRemoveProductFromWishlist = _setRemoveProductFromWishlist
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromWishlistMutation.Data) {
            writer.name("setRemoveProductFromWishlist")
            ObjectAdapter(SetRemoveProductFromWishlist, false).nullable().toJson(writer, customScalarAdapters, value.setRemoveProductFromWishlist)
        }
    }

    object SetRemoveProductFromWishlist : Adapter<RemoveFromWishlistMutation.SetRemoveProductFromWishlist> {
        val RESPONSE_NAMES = listOf("success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromWishlistMutation.SetRemoveProductFromWishlist {
            var _success: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The loop runs until selectName gives no index from RESPONSE_NAMES. With one
                    // name, only index 0 assigns a value, and a repeated "success" key keeps its
                    // last value.
                    0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveFromWishlistMutation.SetRemoveProductFromWishlist(
                    success = _success
            )
        }

        /**
         * "success" is always written, as a JSON null when value.success is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromWishlistMutation.SetRemoveProductFromWishlist) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
