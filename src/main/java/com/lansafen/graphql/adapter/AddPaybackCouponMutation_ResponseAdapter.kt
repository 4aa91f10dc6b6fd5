/*
 * Converts a payback-coupon mutation response between JSON and its data classes. Data reads the
 * top-level applyPaybackCoupon field and delegates the nested object to ApplyPaybackCoupon, which
 * reads __typename, success and message. Each reader loops over selectName and stops when it gets
 * a position its when does not match. Any field never seen keeps its initial null. toJson writes
 * the same keys in the order they are listed.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.AddPaybackCouponMutation

object AddPaybackCouponMutation_ResponseAdapter {
  /**
   * @return
   * [AddPaybackCouponMutation.Data]
   */
  object Data : Adapter<AddPaybackCouponMutation.Data> {
    /**
     * The when below matches on this list's positions, so its order and the branch numbers must
     * agree.
     */
    val RESPONSE_NAMES: List<String> = listOf("applyPaybackCoupon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPaybackCouponMutation.Data {
      var _applyPaybackCoupon: AddPaybackCouponMutation.ApplyPaybackCoupon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Returns null for a JSON null value; otherwise ApplyPaybackCoupon reads the object
          // without buffering.
          0 -> _applyPaybackCoupon =
              ObjectAdapter(ApplyPaybackCoupon, false).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return AddPaybackCouponMutation.Data(
        applyPaybackCoupon = _applyPaybackCoupon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddPaybackCouponMutation.Data
    ) {
      writer.name("applyPaybackCoupon")
      // A null applyPaybackCoupon is written as JSON null, not left out.
      ObjectAdapter(ApplyPaybackCoupon, false).nullable().toJson(writer,
          customScalarAdapters, value.applyPaybackCoupon)
    }
  }

  /**
   * @return
   * [AddPaybackCouponMutation.ApplyPaybackCoupon]
   */
  object ApplyPaybackCoupon : Adapter<AddPaybackCouponMutation.ApplyPaybackCoupon> {
    /**
     * Position 0 is __typename, 1 is success and 2 is message; the branches below use these
     * numbers.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "success", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPaybackCouponMutation.ApplyPaybackCoupon {
      var __typename: String? = null
      var _success: Boolean? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read with the non-nullable StringAdapter and must be present for the !!
          // below to pass.
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // Only message uses a nullable adapter, so it alone may come back as JSON null.
          2 -> _message = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename or success throws NullPointerException at !!. For example,
      // {"__typename": "X", "message": null} fails on success, while the same object with success
      // present yields message = null.
      return AddPaybackCouponMutation.ApplyPaybackCoupon(
        __typename = __typename!!,
        message = _message,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddPaybackCouponMutation.ApplyPaybackCoupon
    ) {
      // Writes __typename, success and message in the RESPONSE_NAMES order, so a round trip
      // through fromJson matches the same branches.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
