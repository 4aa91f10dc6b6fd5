/*
 * Maps the JSON response of ReturnedOrderLabelQuery to its Data object and back. Data reads the
 * single returnedOrderLabel field and passes its nested object to the ReturnedOrderLabel adapter
 * through a nullable ObjectAdapter, so a JSON null yields a null label. The nested adapter reads
 * success, message and retourLabel with nullable adapters, so any of them may be missing or null
 * without an exception.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.ReturnedOrderLabelQuery

object ReturnedOrderLabelQuery_ResponseAdapter {
    object Data : Adapter<ReturnedOrderLabelQuery.Data> {
        /**
         * selectName returns positions in this list, and branch 0 in fromJson relies on
         * returnedOrderLabel being the first entry.
         */
        val responseNames: List<String> = listOf(
            "returnedOrderLabel"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnedOrderLabelQuery.Data {
            var _returnedOrderLabel: ReturnedOrderLabelQuery.ReturnedOrderLabel? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        _returnedOrderLabel = ObjectAdapter(ReturnedOrderLabel, false).nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return ReturnedOrderLabelQuery.Data(
                returnedOrderLabel = _returnedOrderLabel
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnedOrderLabelQuery.Data) {
            writer.name("returnedOrderLabel")
            ObjectAdapter(ReturnedOrderLabel, false).nullable().toJson(writer, customScalarAdapters, value.returnedOrderLabel)
        }
    }

    object ReturnedOrderLabel : Adapter<ReturnedOrderLabelQuery.ReturnedOrderLabel> {
        /**
         * The order must match the when branches in fromJson: 0 is success, 1 is message, 2 is
         * retourLabel. Reordering this list without changing the branches would store values in
         * the wrong variables.
         */
        val fieldNames: List<String> = listOf(
            "success",
            "message",
            "retourLabel"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnedOrderLabelQuery.ReturnedOrderLabel {
            var _success: Boolean? = null
            var _message: String? = null
            var _retourLabel: String? = null
            // Each matched name overwrites its variable, so if a name repeats, the last value
            // wins. For example, the fields message, success, message leave _message holding the
            // second message. The loop stops when selectName returns an index outside 0..2.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        _retourLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return ReturnedOrderLabelQuery.ReturnedOrderLabel(
                success = _success,
                message = _message,
                retourLabel = _retourLabel
            )
        }
        
        /**
         * All three names are written in fixed order even when their values are null, which emits
         * explicit JSON nulls.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnedOrderLabelQuery.ReturnedOrderLabel) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("retourLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.retourLabel)
        }
    }
}
