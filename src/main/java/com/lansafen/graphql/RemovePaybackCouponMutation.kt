/*
 * Describes a GraphQL mutation that sends one coupon code and reads back a nullable Boolean,
 * removePaybackCoupon. The code travels as the $code variable, which the document places into the
 * couponCode field of the input object. The variables adapter writes it when the client calls
 * serializeVariables, and the response adapter fills Data from the reply.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.RemovePaybackCouponMutation_ResponseAdapter
import com.lansafen.graphql.adapter.RemovePaybackCouponMutation_VariablesAdapter

/**
 * As a data class, two instances with the same code compare equal, e.g.
 * RemovePaybackCouponMutation("A1") == RemovePaybackCouponMutation("A1").
 */
data class RemovePaybackCouponMutation(val code: String) : Mutation<RemovePaybackCouponMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.RemovePaybackCouponMutationSelections.removePaybackCouponSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // A new variables adapter is created on each call and given this mutation, so it can write
        // the code property.
        RemovePaybackCouponMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(RemovePaybackCouponMutation_ResponseAdapter.Data, false)

    data class Data(
        val removePaybackCoupon: Boolean?,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
            "3e0d290984d8276096cb0b6d7d73200221258a8d2cac2f66c5268081d0dac6b9"

        /**
         * $code is declared String!, so a GraphQL server rejects the request without it. The
         * backslash stops Kotlin from reading $code as a string template.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation removePaybackCoupon(\$code: String!) { removePaybackCoupon(input: { couponCode: \$code } ) }"

        const val OPERATION_NAME: String = "removePaybackCoupon"
    }
}
