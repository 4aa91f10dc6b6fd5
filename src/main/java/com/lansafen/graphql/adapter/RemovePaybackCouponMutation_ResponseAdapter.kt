/*
 * Converts the response of the remove-Payback-coupon mutation, whose only field
 * "removePaybackCoupon" is a nullable boolean, between JSON and RemovePaybackCouponMutation.Data.
 * The reader matches the key through selectName and leaves the field null when the key never
 * appears. The writer emits the key every time, using JSON null when there is no value.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.RemovePaybackCouponMutation

class RemovePaybackCouponMutation_ResponseAdapter {
    object Data : Adapter<RemovePaybackCouponMutation.Data> {
        val RESPONSE_NAMES = listOf("removePaybackCoupon")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePaybackCouponMutation.Data {
            var _removePaybackCoupon: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Only index 0 exists in RESPONSE_NAMES, so the first selectName result
                    // outside the list ends the loop and the value read so far is returned.
                    0 -> _removePaybackCoupon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemovePaybackCouponMutation.Data(
                    removePaybackCoupon = _removePaybackCoupon
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePaybackCouponMutation.Data) {
            writer.name("removePaybackCoupon")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removePaybackCoupon)
        }
    }
}
