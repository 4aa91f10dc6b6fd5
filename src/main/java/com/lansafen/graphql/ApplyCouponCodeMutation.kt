/*
 * Describes the ApplyCouponCode mutation, which sends one coupon code and gets back a single
 * optional Boolean. The Apollo runtime writes code through the variables adapter, sends the fixed
 * document, and decodes the reply through adapter() into Data. Because applyCoupon returns a
 * scalar, Data holds the Boolean directly and there is no nested selection class. Instances
 * compare and hash by code alone.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.ApplyCouponCodeMutation_ResponseAdapter
import com.lansafen.graphql.adapter.ApplyCouponCodeMutation_VariablesAdapter

class ApplyCouponCodeMutation(
    val code: String
) : Mutation<ApplyCouponCodeMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.ApplyCouponCodeMutationSelections.applyCouponSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this instance so the variables adapter can read code and write it as the
        // document's code variable.
        ApplyCouponCodeMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(ApplyCouponCodeMutation_ResponseAdapter.Data, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyCouponCodeMutation) return false
        // String equality is exact, so codes that differ only in letter case or surrounding spaces
        // make unequal mutations.
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "ApplyCouponCodeMutation(code=$code)"
    }

    companion object {
        const val OPERATION_ID: String = "6da2ed2fa4bc8fe50623aefec7fb86f1edbb53e82fe5a6c773425a96f78a3fbd"

        /**
         * The code variable is placed inside an inline input object as couponCode, so callers pass
         * the bare string and the document builds the wrapper around it.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation ApplyCouponCode(${'$'}code: String!) { applyCoupon(input: { couponCode: ${'$'}code } ) }"

        const val OPERATION_NAME: String = "ApplyCouponCode"
    }

    /**
     * applyCoupon may be null in the reply. Null, true and false hash to 0, 1231 and 1237.
     */
    class Data(val applyCoupon: Boolean?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (applyCoupon != other.applyCoupon) return false
            return true
        }

        override fun hashCode(): Int {
            return applyCoupon?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(applyCoupon=$applyCoupon)"
        }
    }
}
