/*
 * Maps the CancelCouponCodeMutation response to Data and back. Unlike the nullable coupon results,
 * cancelCoupon here is required.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.CancelCouponCodeMutation

object CancelCouponCodeMutation_ResponseAdapter {
    object Data : Adapter<CancelCouponCodeMutation.Data> {
        val RESPONSE_KEYS = listOf("cancelCoupon")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CancelCouponCodeMutation.Data {
            // This local is nullable only while reading. The non-null BooleanAdapter and the !!
            // below make the field mandatory.
            var cancelCoupon: Boolean? = null

            while (true) {
                when(reader.selectName(RESPONSE_KEYS)) {
                    0 -> cancelCoupon = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without cancelCoupon fails here with NullPointerException. For
            // {"cancelCoupon": false}, Data holds false.
            return CancelCouponCodeMutation.Data(
                cancelCoupon = cancelCoupon!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CancelCouponCodeMutation.Data
        ) {
            // value.cancelCoupon is never null, so a plain boolean is always written.
            writer.name("cancelCoupon")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.cancelCoupon)
        }
    }
}
