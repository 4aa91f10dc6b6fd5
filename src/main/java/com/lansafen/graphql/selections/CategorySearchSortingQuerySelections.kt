/*
 * Fetches the sort options a category offers: the list of available sort keys and the default one.
 * Both sit under customerCategory, which is selected by the customerGroupId and id variables.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.lansafen.graphql.type.Category
import com.lansafen.graphql.type.GraphQLString

object CategorySearchSortingQuerySelections {
    /**
     * Neither field is required, and availableSortBy may be null or contain null entries.
     */
    val sortingFields: List<CompiledField> = listOf(
        CompiledField.Builder("availableSortBy", GraphQLString.type.list()).build(),
        CompiledField.Builder("defaultSortBy", GraphQLString.type).build()
    )
    val categoryQuery: List<CompiledField> = listOf(
        CompiledField.Builder("customerCategory", Category.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("customerGroupId", CompiledVariable("customerGroupId")).build(),
                    CompiledArgument.Builder("id", CompiledVariable("id")).build()
                )
            )
            .selections(sortingFields)
            .build()
    )
}
