/*
 * Wraps the GraphQL mutation that applies a coupon code as an Apollo operation. serializeVariables
 * writes code through the variables adapter, and adapter() reads the reply into Data. Data's field
 * is named after the root field applyPaybackCoupon rather than the operation name
 * addPaybackCoupon. The companion constants supply the text, id and name that the client sends.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.AddPaybackCouponMutation_ResponseAdapter
import com.lansafen.graphql.adapter.AddPaybackCouponMutation_VariablesAdapter

/**
 * The single code value is placed inside an inline input object as couponCode, so the server
 * receives { couponCode: code } rather than a top-level argument.
 */
data class AddPaybackCouponMutation(
    val code: String,
    ) : Mutation<AddPaybackCouponMutation.Data> {

    override fun adapter(): ObjectAdapter<Data> = AddPaybackCouponMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddPaybackCouponMutationSelections.applyPaybackCouponSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddPaybackCouponMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class ApplyPaybackCoupon(
        val __typename: String,
        val success: Boolean,
        val message: String?,
    )

    /**
     * applyPaybackCoupon is nullable, so a reply that carries null for that field still parses
     * into a Data.
     */
    data class Data(
        val applyPaybackCoupon: ApplyPaybackCoupon?,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String = "70334711c2fa6a8ad17ecc062b1268283543d3b6607ad14eecf3323c2c990d51"

        val OPERATION_DOCUMENT: String =
            "mutation addPaybackCoupon(\$code: String!) { applyPaybackCoupon(input: { couponCode: \$code } ) { __typename success message } }"

        val OPERATION_NAME: String = "addPaybackCoupon"
    }
}
