/*
 * Describes a GraphQL mutation that removes a stock notification for one SKU and reads back the
 * removed notification's type and sku. The sku constructor value is the only variable, written by
 * the variables adapter object during serializeVariables. The response adapter then builds Data,
 * whose nested RemoveProductStockNotification mirrors the { type sku } selection in the document.
 * rootField describes the same shape from the generated selections, so the document, the
 * selections and the nested class list the same two fields.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.RemoveProductStockNotificationMutation_ResponseAdapter
import com.lansafen.graphql.adapter.RemoveProductStockNotificationMutation_VariablesAdapter
import com.lansafen.graphql.type.ProductNotificationType

data class RemoveProductStockNotificationMutation(val sku: String) :
        Mutation<RemoveProductStockNotificationMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Mutation.type
    )
    .selections(selections = com.lansafen.graphql.selections.RemoveProductStockNotificationMutationSelections.removeNotificationSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        RemoveProductStockNotificationMutation_VariablesAdapter.toJson(writer,
                customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
            ObjectAdapter(RemoveProductStockNotificationMutation_ResponseAdapter.Data, false)

    /**
     * The object is nullable, so a null reply leaves removeProductStockNotification null, while
     * its inner fields are declared non-null.
     */
    data class Data(
        val removeProductStockNotification: RemoveProductStockNotification?,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
                "89fecb10eb17cd266ed443421b28d5c293f94cda3410f5eda0127ff509b71440"

        const val OPERATION_DOCUMENT: String =
                "mutation removeProductStockNotification(\$sku: String!) { removeProductStockNotification(sku: \$sku) { type sku } }"

        const val OPERATION_NAME: String = "removeProductStockNotification"
    }

    /**
     * type holds a value of the ProductNotificationType enum from the schema's type package, and
     * sku a plain String. Both are non-null, as the { type sku } selection expects.
     */
    data class RemoveProductStockNotification(
        val type: ProductNotificationType,
        val sku: String,
    )
}
