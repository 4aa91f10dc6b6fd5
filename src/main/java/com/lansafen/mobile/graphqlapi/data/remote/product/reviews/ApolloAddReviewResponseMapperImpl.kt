/*
 * Reads the add-review mutation's setProductReview result into AddProductReviewResultRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddReviewMutation

internal class ApolloAddReviewResponseMapperImpl :
    ApolloAddReviewResponseMapper {

    override fun mapResponse(data: Operation.Data): AddProductReviewResultRemote? =
        (data as AddReviewMutation.Data)
            .setProductReview
            ?.let {
                // A null setProductReview gives null, and a success of false or null gives
                // isSuccessful = false.
                AddProductReviewResultRemote(
                    isSuccessful = it.success == true
                )
            }
}
