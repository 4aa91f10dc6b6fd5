/*
 * Converts the response of the remove-Payback-code mutation, whose only field
 * "removePaybackIdFromQuote" is a nullable boolean, between JSON and
 * RemovePaybackCodeMutation.Data. The reader collects the value through selectName and leaves it
 * null when the key is missing. The writer always emits the key, with null when the value is null.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.RemovePaybackCodeMutation

class RemovePaybackCodeMutation_ResponseAdapter {
    object Data : Adapter<RemovePaybackCodeMutation.Data> {
        val RESPONSE_NAMES = listOf("removePaybackIdFromQuote")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePaybackCodeMutation.Data {
            var _removePaybackIdFromQuote: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing key and a JSON null both give null here. A caller checking for
                    // true must treat null as "no answer", not as false.
                    0 -> _removePaybackIdFromQuote = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemovePaybackCodeMutation.Data(
                    removePaybackIdFromQuote = _removePaybackIdFromQuote
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePaybackCodeMutation.Data) {
            writer.name("removePaybackIdFromQuote")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removePaybackIdFromQuote)
        }
    }
}
