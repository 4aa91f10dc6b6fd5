/*
 * Reads and writes the response of ApplyCouponCodeMutation, whose Data holds one nullable boolean
 * under applyCoupon.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ApplyCouponCodeMutation

object ApplyCouponCodeMutation_ResponseAdapter {
    object Data : Adapter<ApplyCouponCodeMutation.Data> {
        /**
         * Index 0 in this list is the only branch fromJson handles.
         */
        val RESPONSE_KEYS = listOf("applyCoupon")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ApplyCouponCodeMutation.Data {
            // Left null when applyCoupon is missing or JSON null, since NullableBooleanAdapter
            // accepts null.
            var applyCoupon: Boolean? = null

            // The loop ends on the first selectName result other than 0. For {"applyCoupon": true}
            // it records true and then exits.
            while (true) {
                when(reader.selectName(RESPONSE_KEYS)) {
                    0 -> applyCoupon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ApplyCouponCodeMutation.Data(
                applyCoupon = applyCoupon
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ApplyCouponCodeMutation.Data
        ) {
            // Writes the pair only, and a null value comes out as JSON null.
            writer.name("applyCoupon")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.applyCoupon)
        }
    }
}
