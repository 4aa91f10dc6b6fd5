/*
 * Fetches the filter facets for a category through customerCategory, then its productList, then
 * the aggregations with their buckets. Leaf lists come first so they are initialized before the
 * parents reference them. Only customerGroupId and id are variables. The filters input is fixed as
 * an empty list, and no sort or pagination is passed.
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
import com.lansafen.graphql.type.Category
import com.lansafen.graphql.type.CategoryProductList
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLString

object CategorySearchFiltersQuerySelections {
    /**
     * Bucket fields are all optional. range is a nullable list of nullable Floats.
     */
    val bucketFields: List<CompiledField> = listOf(
        CompiledField.Builder("value", GraphQLString.type).build(),
        CompiledField.Builder("range", GraphQLFloat.type.list()).build(),
        CompiledField.Builder("title", GraphQLString.type).build()
    )
    /**
     * type is read as the AggregationType schema type rather than a plain String, and buckets
     * nests bucketFields.
     */
    val aggregationFields: List<CompiledField> = listOf(
        CompiledField.Builder("field", GraphQLString.type).build(),
        CompiledField.Builder("type", AggregationType.type).build(),
        CompiledField.Builder("buckets", AggregationBucket.type.list())
            .selections(bucketFields)
            .build(),
        CompiledField.Builder("title", GraphQLString.type).build()
    )
    /**
     * aggregations is a non-null list whose entries may still be null.
     */
    val aggregationsFields: List<CompiledField> = listOf(
        CompiledField.Builder("aggregations", Aggregation.type.list().notNull())
            .selections(aggregationFields)
            .build()
    )
    /**
     * input carries only filters, set to an empty list.
     */
    val productListQuery: List<CompiledField> = listOf(
        CompiledField.Builder("productList", CategoryProductList.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("input", mapOf("filters" to emptyList<Any>())).build()
                )
            )
            .selections(aggregationsFields)
            .build()
    )
    /**
     * Root Category selected by the customerGroupId and id variables, nesting the productList
     * selection above.
     */
    val categoryQuery: List<CompiledField> = listOf(
        CompiledField.Builder("customerCategory", Category.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("customerGroupId", CompiledVariable("customerGroupId")).build(),
                    CompiledArgument.Builder("id", CompiledVariable("id")).build()
                )
            )
            .selections(productListQuery)
            .build()
    )
}
