/*
 * Models the mutation that registers a stock notification for one product SKU. The sku field is
 * written as the only variable, and the response adapter builds Data from the type and sku that
 * the server echoes back. rootField attaches the generated selection set so that Apollo knows the
 * response shape. The companion holds the fixed document, id and name.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.AddProductStockNotificationMutation_ResponseAdapter
import com.lansafen.graphql.adapter.AddProductStockNotificationMutation_VariablesAdapter
import com.lansafen.graphql.type.ProductNotificationType

data class AddProductStockNotificationMutation(
    val sku: String,
) : Mutation<AddProductStockNotificationMutation.Data> {

    override fun adapter(): ObjectAdapter<Data> = AddProductStockNotificationMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddProductStockNotificationMutationSelections.addProductStockNotificationSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddProductStockNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Unlike the result types of the other mutations here, no __typename is selected in the
     * document, so this class has only type and sku; type is read as the ProductNotificationType
     * enum.
     */
    data class AddProductStockNotification(
        val type: ProductNotificationType,
        val sku: String,
    )

    /**
     * addProductStockNotification is nullable, so a null root field in the reply still parses into
     * a Data.
     */
    data class Data(
        val addProductStockNotification: AddProductStockNotification?,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String = "15b83630d5f1fd3b434ed8c3ad515de75851643e2e5b5f161b0af0b501fe3bef"

        val OPERATION_DOCUMENT: String =
            "mutation addProductStockNotification(\$sku: String!) { addProductStockNotification(sku: \$sku) { type sku } }"

        val OPERATION_NAME: String = "addProductStockNotification"
    }
}
