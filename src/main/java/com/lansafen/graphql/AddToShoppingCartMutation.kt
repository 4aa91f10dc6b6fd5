/*
 * Defines the mutation that adds an item to the shopping cart as an Apollo operation. A single
 * input object carries the whole request; serializeVariables hands it to the variables adapter,
 * and adapter() maps the reply into Data. The companion provides the document, id and name, and
 * rootField connects the result to its generated selections.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.AddToShoppingCartMutation_ResponseAdapter
import com.lansafen.graphql.adapter.AddToShoppingCartMutation_VariablesAdapter
import com.lansafen.graphql.type.AddToCartInput

/**
 * The whole cart request is one AddToCartInput object, which the variables adapter writes as the
 * single input variable declared AddToCartInput! in the document.
 */
data class AddToShoppingCartMutation(
    val input: AddToCartInput,
) : Mutation<AddToShoppingCartMutation.Data> {

    override fun adapter(): ObjectAdapter<Data> = AddToShoppingCartMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddToShoppingCartMutationSelections.addToCartSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddToShoppingCartMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Only itemId is selected, so it is all the caller learns about the added item; itemId is
     * non-null, but Data.addToCart may itself be null.
     */
    data class AddToCart(
        val itemId: String,
    )

    data class Data(
        val addToCart: AddToCart?,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String = "1d4c1c6d7ed4b456fc4aaf98406ddf40bc8f95d94562f60ef6a0d0b5867da16d"

        val OPERATION_DOCUMENT: String =
            "mutation AddToShoppingCart(\$input: AddToCartInput!) { addToCart(input: \$input) { itemId } }"

        val OPERATION_NAME: String = "AddToShoppingCart"
    }
}
