/*
 * Describes the paged order list query. One root field, orderList, takes its pagination argument
 * from the variable of the same name and returns a page of order summaries plus pagination data.
 * Leaf lists are declared before the lists that reference them so they are initialized first.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Order
import com.lansafen.graphql.type.OrderList
import com.lansafen.graphql.type.Pagination

object OrderListQuerySelections {
    /**
     * This is a reduced order summary: unlike the details selection, it omits addresses and line
     * items and keeps only identifiers, status, total and currency.
     */
    val `orderListItemFields`: List<CompiledField> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("referenceNo", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("createdAt", GraphQLString.type).build(),
        CompiledField.Builder("status", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("grandTotal", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("orderCurrencyCode", GraphQLString.type).build(),
    )

    /**
     * nextPage is the only nullable pagination field; currentPage, totalItems and perPage must
     * always be present.
     */
    val `paginationFields`: List<CompiledField> = listOf(
        CompiledField.Builder("currentPage", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("totalItems", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("nextPage", GraphQLInt.type).build(),
        CompiledField.Builder("perPage", GraphQLInt.type.notNull()).build(),
    )

    /**
     * items must be present but its elements may be null, while pagination itself is nullable.
     */
    val `orderListPageFields`: List<CompiledField> = listOf(
        CompiledField.Builder("items", Order.type.list().notNull()).selections(orderListItemFields).build(),
        CompiledField.Builder("pagination", Pagination.type).selections(paginationFields).build(),
    )

    val `orderListRootFields`: List<CompiledField> = listOf(
        CompiledField.Builder("orderList", OrderList.type)
            .arguments(listOf(CompiledArgument.Builder("pagination", CompiledVariable("pagination")).build()))
            .selections(orderListPageFields)
            .build(),
    )
}
