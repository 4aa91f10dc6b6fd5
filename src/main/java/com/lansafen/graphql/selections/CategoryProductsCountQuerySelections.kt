/*
 * Describes a query that reads only a category's product total, walking customerCategory, then
 * productList, then pagination.totalItems. The productList input is fixed in the selection itself:
 * page 0, 20 per page and an empty filter list. Only customerGroupId and id come from variables.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.Category
import com.lansafen.graphql.type.CategoryProductList
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.Pagination

object CategoryProductsCountQuerySelections {
    /**
     * totalItems is the only value this whole selection reads.
     */
    val totalItemsFields: List<CompiledField> = listOf(
        CompiledField.Builder("totalItems", GraphQLInt.type.notNull()).build()
    )
    val paginationFields: List<CompiledField> = listOf(
        CompiledField.Builder("pagination", Pagination.type.notNull())
            .selections(totalItemsFields)
            .build()
    )
    /**
     * These input values are literals, not CompiledVariable lookups. Changing page or perPage here
     * alters the argument sent on every request rather than anything callers supply.
     */
    val productListFields: List<CompiledField> = listOf(
        CompiledField.Builder("productList", CategoryProductList.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("input", mapOf(
                        "pagination" to mapOf("page" to 0, "perPage" to 20),
                        "filters" to emptyList<Any>()
                    ))
                        .build()
                )
            )
            .selections(paginationFields)
            .build()
    )
    /**
     * Root field, keyed by the same two variables as the other category selections.
     */
    val categoryQuery: List<CompiledField> = listOf(
        CompiledField.Builder("customerCategory", Category.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("customerGroupId", CompiledVariable("customerGroupId")).build(),
                    CompiledArgument.Builder("id", CompiledVariable("id")).build()
                )
            )
            .selections(productListFields)
            .build()
    )
}
