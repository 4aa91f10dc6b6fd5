/*
 * Lists the selections for a product search results page: customerSearch(customerGroupId, term)
 * returns a non-null query string and a productList whose input carries the sort, pagination and
 * filters variables plus a fixed preview flag. Each item is a Product read through the
 * productCardSelections fragment, and pagination reports the current page, the total items and a
 * nullable next page. Lists are declared child first because object vals initialize top to bottom.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.fragment.selections.productCardSelections
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Pagination
import com.lansafen.graphql.type.Product
import com.lansafen.graphql.type.Search
import com.lansafen.graphql.type.SearchProductList

object QueryProductSearchQuerySelections{
    /**
     * __typename lets the runtime check each item against possibleTypes before applying the card
     * fragment fields.
     */
    val __items: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf(
                "Product"
            )
        )
            .selections(
                selections = productCardSelections.fields
            )
            .build()
    )

    /**
     * nextPage is the only nullable paging field, while currentPage and totalItems must be
     * present.
     */
    val __pagination: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "currentPage",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "totalItems",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "nextPage",
            type = GraphQLInt.type
        ).build()
    )

    /**
     * items and pagination are both non-null, though the element type inside items is nullable.
     */
    val __productList: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "items",
            type = Product.type.list().notNull()
        )
            .selections(
                selections = __items
            )
            .build(),
        CompiledField.Builder(
            name = "pagination",
            type = Pagination.type.notNull()
        )
            .selections(
                selections = __pagination
            )
            .build(),
    )

    /**
     * preview is the Boolean literal false, not a variable, so every request sends the same value
     * and callers cannot change it without editing this map. The other three input keys resolve
     * from variables, and with the normalized cache changing any of them gives productList a
     * different key.
     */
    val __customerSearch: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "query",
            type = GraphQLString.type.notNull()
        ).build(),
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
                        "sort" to CompiledVariable(
                            name = "sort"
                        ),
                        "pagination" to CompiledVariable(
                            name = "pagination"
                        ),
                        "filters" to CompiledVariable(
                            name = "filters"
                        ),
                        "preview" to false
                    )
                ).build()
            )
        ).build()
    )

    /**
     * This is the root field, and both of its arguments resolve from operation variables of the
     * same names.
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
