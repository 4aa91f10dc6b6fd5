/*
 * Describes a GraphQL mutation that sends a required token plus optional type and userPrefix to
 * verifySocialConnectToken. It reads back a status, a message and an optional pair of customer id
 * and token. Apollo uses id, document and name to form the request and serializeVariables to write
 * the three variables through the variables adapter. It then uses adapter() to turn the reply into
 * Data, whose verifySocialConnectToken may be null.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.VerifySocialConnectTokenMutation_ResponseAdapter
import com.lansafen.graphql.adapter.VerifySocialConnectTokenMutation_VariablesAdapter

data class VerifySocialConnectTokenMutation(
        val token: String,
        val type: Optional<Int?>,
        val userPrefix: Optional<String?>,
) : Mutation<VerifySocialConnectTokenMutation.Data> {

    companion object {
        const val OPERATION_ID = "979faa8fdb4ef8b5bc14eaa563e36f1c865efdfc72e448f8c3f3ec4464683e49"

        /**
         * The Kotlin property userPrefix is passed to the server argument named prefix, so the
         * variable name and the argument name differ, and renaming one does not rename the other.
         */
        const val OPERATION_DOCUMENT =
                "mutation VerifySocialConnectToken(${'$'}token: String!, ${'$'}type: Int, ${'$'}userPrefix: String) { " +
                "verifySocialConnectToken(token: ${'$'}token, type: ${'$'}type, prefix: ${'$'}userPrefix) { " +
                "status message customerData { customerId token } } }"

        const val OPERATION_NAME = "VerifySocialConnectToken"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.VerifySocialConnectTokenMutationSelections.verifySocialConnectTokenSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VerifySocialConnectTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = VerifySocialConnectTokenMutation_ResponseAdapter.Data.obj()

    data class Data(
        val verifySocialConnectToken: VerifySocialConnectToken?,
    ) : Mutation.Data

    /**
     * Status, message and customerData may each be null independently; when customerData is
     * present, both customerId and token in it are non-null.
     */
    data class VerifySocialConnectToken(
            val status: Int?,
            val message: String?,
            val customerData: CustomerData?,
    )

    data class CustomerData(
            val customerId: String,
            val token: String,
    )
}
