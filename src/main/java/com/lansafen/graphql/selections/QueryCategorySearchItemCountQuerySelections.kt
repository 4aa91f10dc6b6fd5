/*
 * Lists the selections that count matching products in a category:
 * customerCategory(customerGroupId, id) leads to productList(input), then to
 * pagination.totalItems, and nothing else. Only the count is requested, so the response carries no
 * product items. Child lists are declared above their parents because object vals initialize top
 * to bottom.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.Category
import com.lansafen.graphql.type.CategoryProductList
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.Pagination

object QueryCategorySearchItemCountQuerySelections {
    /**
     * totalItems is non-null, so a response lacking it fails to match the declared type.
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
                selections = __pagination,
            )
            .build()
    )

    /**
     * The input argument is an object built from a map whose one key, filters, reads the filters
     * variable; the nested map lets a compiled argument carry an input object with a variable
     * inside.
     */
    val __customerCategory: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "productList",
            type = CategoryProductList.type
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
     * Both arguments come from operation variables; productList may still be null because
     * CategoryProductList.type has no notNull().
     */
    val customerCategoryQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "customerCategory",
            type = Category.type
        ).selections(
            selections = __customerCategory,
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "customerGroupId",
                    value = CompiledVariable(
                        name = "customerGroupId"
                    )
                ).build(),
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable(
                        name = "id"
                    )
                ).build()
            )
        ).build()
    )
}
