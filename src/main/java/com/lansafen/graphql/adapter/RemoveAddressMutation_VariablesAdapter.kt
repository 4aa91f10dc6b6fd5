/*
 * Writes the variables of RemoveAddressMutation as a single "id" entry, using the non-null
 * IntAdapter, into an object the caller has already opened. fromJson always throws
 * IllegalStateException, because this adapter only writes.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.RemoveAddressMutation

class RemoveAddressMutation_VariablesAdapter : Adapter<RemoveAddressMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAddressMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAddressMutation) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
