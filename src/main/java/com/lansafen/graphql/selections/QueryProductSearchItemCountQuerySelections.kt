/*
 * Uses the same count shape as the category version but is rooted at
 * customerSearch(customerGroupId, term): productList(input with filters), then
 * pagination.totalItems. The names __pagination and __productList repeat across objects without
 * clashing, since each is scoped to its own object. Declaration order follows the usual
 * child-before-parent rule for object initialization.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.Pagination
import com.lansafen.graphql.type.Search
import com.lansafen.graphql.type.SearchProductList

object QueryProductSearchItemCountQuerySelections{

    /**
     * This count is declared non-null, as in the category count query.
     */
    val __pagination: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "totalItems",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    val __productList: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "pagination",
            type = Pagination.type.notNull()
        )
            .selections(
                selections = __pagination
            )
            .build()
    )

    /**
     * filters is the only key in the input object here, while QueryProductSearchQuerySelections
     * also sends sort, pagination and a fixed preview value under the same input argument.
     */
    val __customerSearch: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "productList",
            type = SearchProductList.type
        ).selections(
            selections = __productList,
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "input",
                    value = mapOf(
                        "filters" to CompiledVariable(
                            name = "filters"
                        ),
                    )
                ).build()
            )
        ).build()
    )

    /**
     * term and customerGroupId are read from the operation variables of the same names; with the
     * normalized cache, each distinct pair gives customerSearch its own key.
     */
    val customerSearchQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "customerSearch",
            type = Search.type
        ).selections(
            selections = __customerSearch,
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "customerGroupId",
                    value = CompiledVariable(
                        name = "customerGroupId"
                    )
                ).build(),
                CompiledArgument.Builder(
                    name = "term",
                    value = CompiledVariable(
                        name = "term"
                    )
                ).build()
            )
        ).build()
    )
}
