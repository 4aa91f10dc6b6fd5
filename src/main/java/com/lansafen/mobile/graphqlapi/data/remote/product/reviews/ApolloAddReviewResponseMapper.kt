/*
 * Adapts the generic Apollo response mapper to the add-review mutation; map forwards the uncast
 * data to mapResponse.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddReviewMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddReviewMutation.Data to AddProductReviewResultRemote?.
 */
interface ApolloAddReviewResponseMapper : ApolloResponseMapper<AddReviewMutation.Data, AddProductReviewResultRemote?> {
    /**
     * May return null instead of a review result.
     */
    fun mapResponse(data: Operation.Data): AddProductReviewResultRemote?

    override fun map(data: Operation.Data): AddProductReviewResultRemote? = mapResponse(data)
}
