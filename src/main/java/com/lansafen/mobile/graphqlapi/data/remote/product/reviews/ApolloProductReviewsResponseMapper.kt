/*
 * Adapts the generic Apollo response mapper to the product-reviews query, whose result is one
 * nullable Page of reviews.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductReviewsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

/**
 * Maps ProductReviewsQuery.Data to Page<ProductReviewRemote>?.
 */
interface ApolloProductReviewsResponseMapper : ApolloResponseMapper<ProductReviewsQuery.Data, Page<ProductReviewRemote>?> {
    /**
     * Gets the data uncast from map and must narrow it itself.
     */
    fun mapResponse(data: Operation.Data): Page<ProductReviewRemote>?

    override fun map(data: Operation.Data): Page<ProductReviewRemote>? = mapResponse(data)
}
