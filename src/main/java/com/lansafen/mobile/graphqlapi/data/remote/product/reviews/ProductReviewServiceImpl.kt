/*
 * Submits a product review. Each input field is copied one to one into an AddReviewMutation. The
 * Apollo mutation call and a handler wrapping the injected mapper then go to
 * MutationDataSourceImpl.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.AddReviewMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class ProductReviewServiceImpl constructor(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloAddReviewResponseMapper
) : ProductReviewService {

    /**
     * The payload is nullable because the mapper returns null when the mutation data has no
     * setProductReview. Dispatchers.IO is passed to getRemoteData, and a new
     * MutationDataSourceImpl is built on every call.
     */
    override suspend fun addReview(productReviewInput: ProductReviewInputRemote):
        NetworkResult<AddProductReviewResultRemote?> =
        MutationDataSourceImpl(
            apolloClient.mutation(
                AddReviewMutation(
                    rating = productReviewInput.rating,
                    productId = productReviewInput.productId,
                    username = productReviewInput.username,
                    title = productReviewInput.title,
                    review = productReviewInput.review
                )
            ),
            ApolloResponseHandler(responseMapper)
        ).getRemoteData(Dispatchers.IO)
}
