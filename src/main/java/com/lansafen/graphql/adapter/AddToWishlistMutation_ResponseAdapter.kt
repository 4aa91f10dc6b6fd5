/*
 * Reads and writes the "setAddProductToWishlist" result. Data handles the top-level key and hands
 * a non-null object to SetAddProductToWishlist, which holds a single nullable "success" flag. Data
 * is declared before the adapter it calls, which works because a Kotlin object is resolved when
 * first used.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddToWishlistMutation

object AddToWishlistMutation_ResponseAdapter {
  object Data : Adapter<AddToWishlistMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setAddProductToWishlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddToWishlistMutation.Data {
      var _setAddProductToWishlist: AddToWishlistMutation.SetAddProductToWishlist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading stops when selectName returns -1. A repeated key overwrites the earlier value.
          0 -> _setAddProductToWishlist = SetAddProductToWishlist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, setAddProductToWishlist stays null, the same result as an
      // explicit JSON null.
      return AddToWishlistMutation.Data(
        setAddProductToWishlist = _setAddProductToWishlist
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddToWishlistMutation.Data) {
      writer.name("setAddProductToWishlist")
      SetAddProductToWishlist.obj().nullable().toJson(writer, customScalarAdapters, value.setAddProductToWishlist)
    }
  }

  object SetAddProductToWishlist : Adapter<AddToWishlistMutation.SetAddProductToWishlist> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddToWishlistMutation.SetAddProductToWishlist {
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // success can be true, false or null, and a missing key also leaves it null.
          0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddToWishlistMutation.SetAddProductToWishlist(
        success = _success
      )
    }

    /**
     * Writes the flag even when it is null, so the key is always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddToWishlistMutation.SetAddProductToWishlist) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
