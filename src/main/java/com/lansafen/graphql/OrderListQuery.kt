/*
 * Defines an Apollo query that fetches one page of orders, driven by a PaginationInput value, and
 * parses the items and paging details into Data. The runtime sends it through name(), document(),
 * id() and serializeVariables, and adapter() turns the reply into OrderList. Unlike the other two
 * queries, this one writes its variables through a writeVariables call on the adapter object
 * rather than on a new adapter instance.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.OrderListQuery_ResponseAdapter
import com.lansafen.graphql.adapter.OrderListQuery_VariablesAdapter
import com.lansafen.graphql.type.PaginationInput

data class OrderListQuery(
    val pagination: PaginationInput
): Query<OrderListQuery.Data> {
    override fun name(): String = OPERATION_NAME

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.OrderListQuerySelections.orderListRootFields)
    .build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        OrderListQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OrderListQuery_ResponseAdapter.Data, false)

    override fun id(): String = OPERATION_ID

    data class Data(val orderList: OrderList?) : Query.Data

    data class OrderList(
        val items: List<Item>,
        val pagination: Pagination?
    )

    /**
     * The secondary constructor takes grandTotal first and forwards to the primary order:
     * Item(12.5, "7", "R-1", null, "paid", "EUR") stores id "7" and grandTotal 12.5. Its leading
     * Double keeps its signature distinct from the primary constructor.
     */
    data class Item(
        val id: String,
        val referenceNo: String,
        val createdAt: String?,
        val status: String,
        val grandTotal: Double,
        val orderCurrencyCode: String?
    ) {
        // Takes the grand total first
        constructor(
            grandTotal: Double,
            id: String,
            referenceNo: String,
            createdAt: String?,
            status: String,
            orderCurrencyCode: String?
        ) : this(id, referenceNo, createdAt, status, grandTotal, orderCurrencyCode)
    }

    /**
     * nextPage is the only nullable field here, so code that pages forward must handle null before
     * it builds the next PaginationInput.
     */
    data class Pagination(
        val currentPage: Int,
        val totalItems: Int,
        val nextPage: Int?,
        val perPage: Int
    )

    companion object {
        const val OPERATION_NAME: String = "OrderList"
        const val OPERATION_ID: String = "35ca70013cb732fd70a470ceb91838128ad9154440fdee7365fa92e9ea5c0c00"
        const val OPERATION_DOCUMENT: String = "query OrderList(\$pagination: PaginationInput!) { orderList(pagination: \$pagination) { items { id referenceNo createdAt status grandTotal orderCurrencyCode } pagination { currentPage totalItems nextPage perPage } } }"
    }
}
