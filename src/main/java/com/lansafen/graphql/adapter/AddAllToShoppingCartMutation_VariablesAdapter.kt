/*
 * Writes the variables of an add-all-to-cart mutation as request JSON. Its one variable, items, is
 * a list of wishlist-product input objects encoded by WishlistProduct_InputAdapter.instance, and
 * it is written only when set. Decoding is rejected.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddAllToShoppingCartMutation
import com.lansafen.graphql.type.adapter.WishlistProduct_InputAdapter

object AddAllToShoppingCartMutation_VariablesAdapter : Adapter<AddAllToShoppingCartMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAllToShoppingCartMutation {
        // Variables only go from client to server, so any attempt to read them back throws
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddAllToShoppingCartMutation
    ) {
        // Absent optionals are left out of the variables
        if (value.items is Optional.Present) {
            writer.name("items")
            // The wrappers act from the inside out: each element may be null, the list may be
            // null, and present() unwraps Optional.Present. So Present(null) writes null, and
            // Present(listOf(a, null)) writes [a, null].
            ObjectAdapter(WishlistProduct_InputAdapter.instance, false).nullable().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.items)
        }
    }
}
