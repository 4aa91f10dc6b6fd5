/*
 * Converts the reply of AddAllToShoppingCartMutation between JSON and Kotlin. Data reads
 * setAddAllWishlistToCart as a nullable list whose entries may each be null, and hands each
 * non-null entry to SetAddAllWishlistToCart. That adapter matches field names against its
 * RESPONSE_NAMES list and keeps the last value read for each name. Every field is nullable, so it
 * builds a result even when all four are missing.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.AddAllToShoppingCartMutation

object AddAllToShoppingCartMutation_ResponseAdapter {

    object Data : Adapter<AddAllToShoppingCartMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "setAddAllWishlistToCart"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAllToShoppingCartMutation.Data {
            // The adapter chain reads from the inside out: obj() for each object, nullable() for
            // each entry, list() for the array and nullable() for the field itself. For example,
            // [{"success":true}, null] yields a two-element list whose second entry is null.
            var _setAddAllWishlistToCart: List<AddAllToShoppingCartMutation.SetAddAllWishlistToCart?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If the key is absent, the field stays null, the same result as an explicit
                    // JSON null.
                    0 -> _setAddAllWishlistToCart = SetAddAllWishlistToCart.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return AddAllToShoppingCartMutation.Data(
                    setAddAllWishlistToCart = _setAddAllWishlistToCart
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAllToShoppingCartMutation.Data) {
            writer.name("setAddAllWishlistToCart")
            SetAddAllWishlistToCart.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.setAddAllWishlistToCart)
        }
    }

    object SetAddAllWishlistToCart : Adapter<AddAllToShoppingCartMutation.SetAddAllWishlistToCart> {
        /**
         * The index order here is what the when branches match: 0 success, 1 message, 2 productId,
         * 3 errorCode. The list and the branches must change together.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
                "success",
                "message",
                "productId",
                "errorCode"
        )

        /**
         * There are no !! checks, so an empty object {} produces an entry with all four properties
         * null rather than an exception.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAllToShoppingCartMutation.SetAddAllWishlistToCart {
            var _success: Boolean? = null
            var _message: String? = null
            var _productId: String? = null
            var _errorCode: Int? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _errorCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return AddAllToShoppingCartMutation.SetAddAllWishlistToCart(
                    success = _success,
                    message = _message,
                    productId = _productId,
                    errorCode = _errorCode
            )
        }

        /**
         * All four keys are written in list order, with JSON null for any property that is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAllToShoppingCartMutation.SetAddAllWishlistToCart) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)

            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

            writer.name("productId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)

            writer.name("errorCode")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCode)
        }
    }
}
