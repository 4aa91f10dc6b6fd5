/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. The constructor holds the two
 * variables, serializeVariables passes them to the generated variables adapter, and adapter()
 * parses the reply into Data. The companion supplies the fixed document, id and name that the
 * client sends, and rootField links the response to its generated selection set.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.AddPaybackCodeMutation_ResponseAdapter
import com.lansafen.graphql.adapter.AddPaybackCodeMutation_VariablesAdapter

/**
 * Both values are required, matching the String! variables in the document; pbCode is sent as the
 * paybackNumber argument and pbUserID as paybackScrid.
 */
data class AddPaybackCodeMutation(
    val pbCode: String,
    val pbUserID: String,
    ) : Mutation<AddPaybackCodeMutation.Data> {

    override fun adapter(): ObjectAdapter<Data> = AddPaybackCodeMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddPaybackCodeMutationSelections.addPaybackCodeSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddPaybackCodeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Holds the three fields selected in the document; success is non-null, while message may be
     * absent and arrives as null.
     */
    data class AddPaybackIdToQuote(
        val __typename: String,
        val success: Boolean,
        val message: String?,
    )

    data class Data(
        val addPaybackIdToQuote: AddPaybackIdToQuote?,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String = "abaedd26fa5e06eb25a5614480c385874984422735889efff8ce9c3c90b319d7"

        val OPERATION_DOCUMENT: String =
            "mutation addPaybackCode(\$pbCode: String!, \$pbUserID: String!) { addPaybackIdToQuote(paybackNumber: \$pbCode, paybackScrid: \$pbUserID) { __typename success message } }"

        val OPERATION_NAME: String = "addPaybackCode"
    }
}
