/*
 * Defines the AddOrderReturn GraphQL mutation for Apollo Kotlin. It sends an order id and an
 * optional list of return items to addOrderReturn and reads back only a success flag.
 * AddOrderReturnMutation_VariablesAdapter writes the variables, and the response adapter parses
 * the reply into Data.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.AddOrderReturnMutation_ResponseAdapter
import com.lansafen.graphql.adapter.AddOrderReturnMutation_VariablesAdapter
import com.lansafen.graphql.type.OrderReturnItems

/**
 * orderId is a plain Int because the document marks it Int!, while items is declared as a list
 * with no bang on the list itself, so it is Optional and left out of the variables when Absent.
 */
data class AddOrderReturnMutation(
    val orderId: Int,
    val items: Optional<List<OrderReturnItems?>?>
) : Mutation<AddOrderReturnMutation.Data> {

    companion object Companion

    override fun adapter(): ObjectAdapter<Data> = AddOrderReturnMutation_ResponseAdapter.Data.obj()

    override fun id(): String = "6f2ec794b1cd8fff773a1cc1e7cbde2ab94b5da1a23775f2706ba51a331e61a4"

    override fun document(): String = "mutation AddOrderReturn(${'$'}orderId: Int!, ${'$'}items: [OrderReturnItems!]) { addOrderReturn(orderId: ${'$'}orderId, items: ${'$'}items) { success } }"

    override fun name(): String = "AddOrderReturn"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddOrderReturnMutationSelections.addOrderReturnSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddOrderReturnMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Both addOrderReturn and its success field are nullable, so reading the flag takes two null
     * checks, as in addOrderReturn?.success.
     */
    data class Data(
        val addOrderReturn: AddOrderReturn?
    ) : Mutation.Data

    data class AddOrderReturn(
        val success: Boolean?
    )
}
