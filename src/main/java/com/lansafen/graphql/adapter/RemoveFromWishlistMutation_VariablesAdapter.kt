/*
 * Writes the variables of RemoveFromWishlistMutation as a single "productId" string entry, using
 * the non-null StringAdapter, into an object the caller has opened. fromJson throws
 * IllegalStateException on every call, because these variables are only ever written.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.RemoveFromWishlistMutation

class RemoveFromWishlistMutation_VariablesAdapter : Adapter<RemoveFromWishlistMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromWishlistMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFromWishlistMutation) {
        writer.name("productId")
        StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
}
