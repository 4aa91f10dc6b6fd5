/*
 * Describes a GraphQL mutation with no variables that cancels the cart's coupon and returns a
 * single Boolean. It bundles the operation text, name and id with the adapter that parses the
 * reply into Data. The Apollo runtime builds the request from document() and serializeVariables(),
 * then reads the response through adapter() and rootField().
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.CancelCouponCodeMutation_ResponseAdapter

class CancelCouponCodeMutation : Mutation<CancelCouponCodeMutation.Data> {
  override fun id(): String =
      "d25af849641325e1a1932fe5122a25b1a52acfa1fb0b3b4232bf88a8ec74ea51"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Mutation.type
  )
  .selections(selections = com.lansafen.graphql.selections.CancelCouponCodeMutationSelections.cancelCouponSelections)
  .build()

  override fun adapter(): Adapter<Data> = CancelCouponCodeMutation_ResponseAdapter.Data.obj()

  /**
   * The operation declares no variables, so nothing is written to the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val cancelCoupon: Boolean
  ) : Mutation.Data

  /**
   * The class holds no state, so any two instances are equal and share one class-based hash code,
   * which keeps equals and hashCode consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == CancelCouponCodeMutation::class

  override fun hashCode(): Int = CancelCouponCodeMutation::class.hashCode()

  companion object {
    val OPERATION_NAME: String = "cancelCouponCode"

    val OPERATION_DOCUMENT: String = "mutation cancelCouponCode { cancelCoupon }"
  }
}
