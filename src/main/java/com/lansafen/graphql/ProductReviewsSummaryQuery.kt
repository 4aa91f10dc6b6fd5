/*
 * Requests the aggregate review figures for one product and types the reply. The variables adapter
 * writes the single id from this instance. The response adapter behind adapter() reads the answer
 * into Data, ProductReviews, ReviewsSummary and AveragePerStar in that nesting. It asks for the
 * same productReviews field as the paged query but selects only reviewsSummary, so it sends no
 * paging variables.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.ProductReviewsSummaryQuery_ResponseAdapter
import com.lansafen.graphql.adapter.ProductReviewsSummaryQuery_VariablesAdapter

/**
 * id is a plain non-null String because the document declares it as String!, so unlike Optional
 * variables it cannot be left out.
 */
data class ProductReviewsSummaryQuery(
    val id: String,
) : Query<ProductReviewsSummaryQuery.Data> {
    override fun name(): String = "ProductReviewsSummary"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.ProductReviewsSummaryQuerySelections.__productReviewsSummaryQuery)
    .build()

    override fun id(): String =
        "d9af5379d99fe285ff8e330ac04bec040846b0f15a3efc2682325726cce93a40"

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = ProductReviewsSummaryQuery_VariablesAdapter.toJson(jsonWriter, customScalarAdapters, this)

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ProductReviewsSummaryQuery_ResponseAdapter.Data, false)

    override fun document(): String = "query ProductReviewsSummary(\$id: String!) { productReviews(id: \$id) { reviewsSummary { totalCount averageRating averagePerStar { one two three four five } } } }"

    data class Data(
        val productReviews: ProductReviews?,
    ) : Query.Data

    data class ProductReviews(
        val reviewsSummary: ReviewsSummary?,
    )

    data class ReviewsSummary(
        val totalCount: Int?,
        val averageRating: Double?,
        val averagePerStar: AveragePerStar?,
    )

    /**
     * Each property holds the matching per-star sub-field, and each is nullable, so a missing
     * bucket reads as null rather than zero.
     */
    data class AveragePerStar(
        val one: Int?,
        val two: Int?,
        val three: Int?,
        val four: Int?,
        val five: Int?,
    )

    companion object
}
