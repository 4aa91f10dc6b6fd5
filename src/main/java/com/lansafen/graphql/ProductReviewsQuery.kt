/*
 * Describes a paged, filterable GraphQL request for one product's reviews and the typed shape of
 * its answer. Each query value carries its own variables. serializeVariables hands the whole
 * instance to the variables adapter, which writes those variables as JSON. adapter() wraps the
 * response adapter, which reads the reply into Data, then ProductReviews, Review and RatingVote.
 * The document text, the rootField selections and the nested classes all describe the same
 * request, so a field added to one must be added to the others.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.ProductReviewsQuery_ResponseAdapter
import com.lansafen.graphql.adapter.ProductReviewsQuery_VariablesAdapter

data class ProductReviewsQuery(
    val id: String,
    val pageSize: Optional<Int?>,
    val curPage: Optional<Int?>,
    val rateOrder: Optional<Boolean?>,
    val stars: Optional<Int?>,
) : Query<ProductReviewsQuery.Data> {
    override fun name(): String = "ProductReviews"

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.ProductReviewsQuerySelections.__productReviewsQuery)
    .build()

    override fun id(): String =
        "bf4a67155ee2da78337dc5d11eab56150ead60fc254e7f7d27317055cee45d52"

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = ProductReviewsQuery_VariablesAdapter.toJson(jsonWriter, customScalarAdapters, this)

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ProductReviewsQuery_ResponseAdapter.Data, false)

    /**
     * The backslashes stop Kotlin from reading each $ as a template, so the server receives
     * literal GraphQL variable names that match the five properties.
     */
    override fun document(): String = "query ProductReviews(\$id: String!, \$pageSize: Int, \$curPage: Int, \$rateOrder: Boolean, \$stars: Int) { productReviews(id: \$id, pageSize: \$pageSize, curPage: \$curPage, rateOrder: \$rateOrder, stars: \$stars) { reviews { entityId title detail nickname ratingVotes { ratingCode value percent } reviewId reviewCreatedAt } pageSize currentPage filteredCount } }"

    data class Data(
        val productReviews: ProductReviews?,
    ) : Query.Data

    data class ProductReviews(
        val reviews: List<Review?>?,
        val pageSize: Int?,
        val currentPage: Int?,
        val filteredCount: Int?,
    )

    data class Review(
        val entityId: Int?,
        val title: String?,
        val detail: String?,
        val nickname: String?,
        val ratingVotes: List<RatingVote?>?,
        val reviewId: Int?,
        val reviewCreatedAt: String?,
    )

    data class RatingVote(
        val percent: Double?,
        val value: Int?,
        val ratingCode: String?,
    ) {
        // Hashing and printing follow the ratingCode, value, percent order rather than the constructor order.
        override fun hashCode(): Int {
            // Uses the same 31-multiplier scheme as a generated data class, and equals still
            // compares these same three fields. For example, ratingCode null, value 5 and percent
            // null give (0 * 31 + 5) * 31 + 0 = 155.
            var result = ratingCode?.hashCode() ?: 0
            result = result * 31 + (value?.hashCode() ?: 0)
            return result * 31 + (percent?.hashCode() ?: 0)
        }

        override fun toString(): String = "RatingVote(ratingCode=$ratingCode, value=$value, percent=$percent)"
    }

    companion object
}
