/*
 * Reads and writes the response data of ResetPasswordMutation, whose only field is the nullable
 * requestPasswordReset boolean.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ResetPasswordMutation

object ResetPasswordMutation_ResponseAdapter {
    object Data : Adapter<ResetPasswordMutation.Data> {
        val responseNames: List<String> = listOf(
            "requestPasswordReset"
        )

        /**
         * The value starts at null and stays null when the field is absent or JSON null, because
         * NullableBooleanAdapter accepts null. The loop ends once selectName returns an index
         * other than 0, which the else branch turns into a break.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.Data {
            var _requestPasswordReset: Boolean? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> {
                        _requestPasswordReset = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return ResetPasswordMutation.Data(
                requestPasswordReset = _requestPasswordReset
            )
        }
        
        /**
         * The name is written every time, so a null value is emitted as an explicit JSON null
         * rather than being omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.Data) {
            writer.name("requestPasswordReset")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requestPasswordReset)
        }
    }
}
