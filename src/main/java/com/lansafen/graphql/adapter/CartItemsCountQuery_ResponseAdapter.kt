/*
 * Parses the cart item count response into a Data holding a Cart that holds itemsQty, and writes
 * it back. Data hands the cart key to Cart through ObjectAdapter, which wraps the nested object,
 * and Cart reads one integer. Both levels are required, so a missing key makes fromJson throw.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.CartItemsCountQuery

object CartItemsCountQuery_ResponseAdapter {
    object Data : Adapter<CartItemsCountQuery.Data> {
        val RESPONSE_KEYS = listOf("cart")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CartItemsCountQuery.Data {
            // Null only during the loop. The cart!! below turns a missing cart key into a
            // NullPointerException.
            var cart: CartItemsCountQuery.Cart? = null

            while (true) {
                when(reader.selectName(RESPONSE_KEYS)) {
                    // There is no nullable() wrapper here, unlike the address list, so the cart
                    // value is read directly as an object.
                    0 -> cart = ObjectAdapter(Cart, false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CartItemsCountQuery.Data(
                cart = cart!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CartItemsCountQuery.Data
        ) {
            writer.name("cart")
            // A fresh ObjectAdapter writes the nested Cart inside its own object braces.
            ObjectAdapter(Cart, false).toJson(writer, customScalarAdapters, value.cart)
        }
    }

    object Cart : Adapter<CartItemsCountQuery.Cart> {
        val RESPONSE_KEYS = listOf("itemsQty")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CartItemsCountQuery.Cart {
            // For {"itemsQty": 3} this becomes 3, giving Cart(itemsQty = 3). If the key is absent,
            // itemsQty!! throws.
            var itemsQty: Int? = null

            while (true) {
                when(reader.selectName(RESPONSE_KEYS)) {
                    0 -> itemsQty = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CartItemsCountQuery.Cart(
                itemsQty = itemsQty!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CartItemsCountQuery.Cart
        ) {
            // Writes a plain int, since itemsQty cannot be null.
            writer.name("itemsQty")
            IntAdapter.toJson(writer, customScalarAdapters, value.itemsQty)
        }
    }
}
