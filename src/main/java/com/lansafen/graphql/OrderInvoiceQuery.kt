/*
 * Defines an Apollo query that asks for the invoice of one order, identified by an Int orderId,
 * and parses the reply into Data. The runtime sends the operation through name(), document(), id()
 * and serializeVariables, then reads the result with adapter(). Both getOrderInvoice and its
 * invoice string may come back null, so callers must check each level.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.OrderInvoiceQuery_ResponseAdapter
import com.lansafen.graphql.adapter.OrderInvoiceQuery_VariablesAdapter

data class OrderInvoiceQuery(
    val orderId: Int
): Query<OrderInvoiceQuery.Data> {
    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.OrderInvoiceQuerySelections.orderInvoiceRootFields)
    .build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        OrderInvoiceQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OrderInvoiceQuery_ResponseAdapter.Data, false)

    override fun id(): String = OPERATION_ID

    /**
     * Data.getOrderInvoice?.invoice yields null both when getOrderInvoice is null and when invoice
     * itself is null, so the two cases cannot be told apart from that expression alone.
     */
    data class Data(val getOrderInvoice: GetOrderInvoice?) : Query.Data

    data class GetOrderInvoice(val invoice: String?)

    companion object {
        const val OPERATION_NAME: String = "OrderInvoice"
        const val OPERATION_ID: String = "116caa5ea59e21c900a6c3bcba861262a00dff97e2baa8e76b581e6e56dff0dd"
        const val OPERATION_DOCUMENT: String = "query OrderInvoice(\$orderId: Int!) { getOrderInvoice(orderId: \$orderId) { invoice } }"
    }
}
