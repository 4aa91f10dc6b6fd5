/*
 * Describes the cancelCouponByCode mutation, which sends one coupon code and receives one optional
 * Boolean for the cancellation. As with the other operations, the runtime sends the document along
 * with the code variable written by the variables adapter, and adapter() turns the reply into
 * Data. The response field is a scalar, so Data holds the Boolean directly and there is no nested
 * type. Instances compare and hash by code alone, so repeated cancels of the same code are equal.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.CancelCouponByCodeMutation_ResponseAdapter
import com.lansafen.graphql.adapter.CancelCouponByCodeMutation_VariablesAdapter

class CancelCouponByCodeMutation(
    val code: String
) : Mutation<CancelCouponByCodeMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.CancelCouponByCodeMutationSelections.cancelCouponByCodeSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this instance so the variables adapter can read code and write it under the
        // variable name the document declares.
        CancelCouponByCodeMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(CancelCouponByCodeMutation_ResponseAdapter.Data, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelCouponByCodeMutation) return false
        // Exact String comparison: two codes are equal only when every character matches,
        // including case.
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "CancelCouponByCodeMutation(code=$code)"
    }

    companion object {
        const val OPERATION_ID: String = "d211ba593581a7538a0aabb41660224350712f5268e8c7bc00d0fac5fed437e7"

        /**
         * The code variable is wrapped in an inline input object as couponCode. The operation name
         * here starts with a lowercase letter, and OPERATION_NAME repeats that spelling exactly,
         * so name() matches the document.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation cancelCouponByCode(${'$'}code: String!) { cancelCouponByCode(input: { couponCode: ${'$'}code } ) }"

        const val OPERATION_NAME: String = "cancelCouponByCode"
    }

    /**
     * cancelCouponByCode may be null in the reply, and a null value hashes to 0 here.
     */
    class Data(val cancelCouponByCode: Boolean?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (cancelCouponByCode != other.cancelCouponByCode) return false
            return true
        }

        override fun hashCode(): Int {
            return cancelCouponByCode?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(cancelCouponByCode=$cancelCouponByCode)"
        }
    }
}
