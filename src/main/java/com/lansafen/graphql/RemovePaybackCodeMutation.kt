/*
 * Describes a GraphQL mutation that takes no variables and reads back one nullable Boolean,
 * removePaybackIdFromQuote. The client takes the id, document text and name from the companion
 * constants and builds the field tree from rootField. It writes an empty variables object and
 * parses the reply into Data through the response adapter.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.RemovePaybackCodeMutation_ResponseAdapter

class RemovePaybackCodeMutation : Mutation<RemovePaybackCodeMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.RemovePaybackCodeMutationSelections.removePaybackCodeSelections)
    .build()

    /**
     * Writes nothing, which matches the document declaring no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(RemovePaybackCodeMutation_ResponseAdapter.Data, false)

    /**
     * With no fields, any two instances carry the same request, so equality compares only the
     * runtime class. hashCode below also uses the class, so equal instances get equal hashes.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass === this.javaClass

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        val removePaybackIdFromQuote: Boolean?,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
            "ce70bdc1aff3a00276d487e8cb31b556585547aed845a6290698e7aa8cae610b"

        const val OPERATION_DOCUMENT: String = "mutation removePaybackCode { removePaybackIdFromQuote }"

        const val OPERATION_NAME: String = "removePaybackCode"
    }
}
