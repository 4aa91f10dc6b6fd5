/*
 * Converts the response of the remove-address mutation, whose only field "removeAddress" is a
 * nullable boolean, between JSON and RemoveAddressMutation.Data. The reader loops over keys with
 * selectName, so a missing key leaves the field null. The writer always emits the key, writing
 * null when there is no value.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.RemoveAddressMutation

class RemoveAddressMutation_ResponseAdapter {
    object Data : Adapter<RemoveAddressMutation.Data> {
        val RESPONSE_NAMES = listOf("removeAddress")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAddressMutation.Data {
            var _removeAddress: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null and a missing key both end up as null here, so callers cannot
                    // tell the two apart.
                    0 -> _removeAddress = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveAddressMutation.Data(
                    removeAddress = _removeAddress
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAddressMutation.Data) {
            writer.name("removeAddress")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeAddress)
        }
    }
}
