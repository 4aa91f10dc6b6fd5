package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.lansafen.graphql.type.FilterInput
import com.lansafen.graphql.type.FilterOperator

/**
 * One selected filter: the attribute it applies to, how its values match, and the values. A range
 * filter sends its bounds as strings.
 */
data class FilterRemote(
    val attribute: String,
    val operation: FilterOperatorRemote,
    val value: List<String>
)

/**
 * A null list sends no filters.
 */
internal fun List<FilterRemote>?.toAggregationInputs(): List<FilterInput>? = this?.map { filter ->
    FilterInput(
        field = filter.attribute,
        value = filter.value,
        operator = when (filter.operation) {
            FilterOperatorRemote.EQ -> FilterOperator.eq
            FilterOperatorRemote.IN -> FilterOperator.`in`
            FilterOperatorRemote.RANGE -> FilterOperator.range
        }
    )
}
