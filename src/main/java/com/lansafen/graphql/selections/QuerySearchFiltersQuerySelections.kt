/*
 * Describes, as Apollo compiled selections, the response shape of a search query that fetches only
 * filter aggregations. customerSearch takes customerGroupId and term from the operation variables
 * and nests productList. productList nests a non-null list of aggregations, and each aggregation
 * has field, type, title and a list of buckets carrying value, range and title. Each list is built
 * from the ones declared above it, so the properties must keep this order, because an object's
 * properties initialize top to bottom.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.lansafen.graphql.type.Aggregation
import com.lansafen.graphql.type.AggregationBucket
import com.lansafen.graphql.type.AggregationType
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.Search
import com.lansafen.graphql.type.SearchProductList

object QuerySearchFiltersQuerySelections {
    /**
     * Bucket fields: range is a list of floats, while value is a single string.
     */
    @JvmField
    val __filterFields = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "range",
            type = GraphQLFloat.type.list()
        ).build(),
        CompiledField.Builder("title", GraphQLString.type).build(),
    )
    @JvmField
    val __aggregationFields = listOf(
        CompiledField.Builder("field", GraphQLString.type).build(),
        CompiledField.Builder(
            name = "type",
            type = AggregationType.type
        ).build(),
        CompiledField.Builder(
            name = "buckets",
            type = AggregationBucket.type.list()
        ).selections(
            selections = __filterFields
        ).build(),
        CompiledField.Builder("title", GraphQLString.type).build(),
    )
    /**
     * The list itself is non-null but its elements are not, so parsed results may contain null
     * entries.
     */
    @JvmField
    val __aggregationsSelections = listOf(
        CompiledField.Builder(
            name = "aggregations",
            type = Aggregation.type.list().notNull()
        ).selections(
            selections = __aggregationFields
        ).build(),
    )
    @JvmField
    val __productListSelections = listOf(
        CompiledField.Builder(
            name = "productList",
            type = SearchProductList.type
        ).selections(
            selections = __aggregationsSelections
        ).build(),
    )
    /**
     * Root entry point: both arguments are variables resolved at execution, so the same tree
     * serves any term and customer group.
     */
    @JvmField
    val customerSearchSelections = listOf(
        CompiledField.Builder(
            name = "customerSearch",
            type = Search.type
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "customerGroupId",
                    value = CompiledVariable("customerGroupId")
                ).build(),
                CompiledArgument.Builder(
                    name = "term",
                    value = CompiledVariable("term")
                ).build()
            )
        ).selections(
            selections = __productListSelections
        ).build(),
    )
}
