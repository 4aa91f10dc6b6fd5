/*
 * Converts the CancelCouponByCodeMutation response between JSON and its Data class, which holds
 * one nullable boolean named cancelCouponByCode.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.CancelCouponByCodeMutation

object CancelCouponByCodeMutation_ResponseAdapter {
    object Data : Adapter<CancelCouponByCodeMutation.Data> {
        /**
         * The when branches in fromJson match this list by index, so key 0 is cancelCouponByCode.
         */
        val RESPONSE_KEYS = listOf("cancelCouponByCode")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CancelCouponByCodeMutation.Data {
            // Kept nullable: an absent key or a JSON null both leave it null without an error.
            var cancelCouponByCode: Boolean? = null

            // Stops at the first name that selectName does not map to 0, then builds Data.
            while (true) {
                when(reader.selectName(RESPONSE_KEYS)) {
                    0 -> cancelCouponByCode = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CancelCouponByCodeMutation.Data(
                cancelCouponByCode = cancelCouponByCode
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CancelCouponByCodeMutation.Data
        ) {
            // Writes only the name and value, relying on the caller to open and close the object.
            writer.name("cancelCouponByCode")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cancelCouponByCode)
        }
    }
}
