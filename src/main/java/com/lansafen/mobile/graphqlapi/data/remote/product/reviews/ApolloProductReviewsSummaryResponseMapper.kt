/*
 * Adapts the generic Apollo response mapper to the review-summary query; map forwards the uncast
 * data to mapResponse.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductReviewsSummaryQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps ProductReviewsSummaryQuery.Data to ProductReviewsSummaryRemote?.
 */
interface ApolloProductReviewsSummaryResponseMapper : ApolloResponseMapper<ProductReviewsSummaryQuery.Data, ProductReviewsSummaryRemote?> {
    /**
     * Returns null or a summary; any cast is the implementation's job.
     */
    fun mapResponse(data: Operation.Data): ProductReviewsSummaryRemote?

    override fun map(data: Operation.Data): ProductReviewsSummaryRemote? = mapResponse(data)
}
