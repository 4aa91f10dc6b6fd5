/*
 * Submits a product review through the GraphQL review service and turns the network outcome into
 * the domain result type. The domain input is mapped to the remote input and the service call is
 * awaited. Each of the three network outcomes then maps to a domain outcome, and a missing payload
 * counts as an error.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.repository

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_details.impl.edit_review.model.AddProductReviewInput
import com.lansafen.mobile.features.product_details.impl.edit_review.model.AddProductReviewResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewInputRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewService
import kotlin.math.roundToInt

class ProductReviewRepositoryImpl(
    private val productReviewService: ProductReviewService
) : ProductReviewRepository {

    override suspend fun addProductReview(input: AddProductReviewInput): DomainResult<AddProductReviewResult> {
        // Nullable text fields become empty strings. The rating is rounded to the nearest whole
        // number, so 3.5 becomes 4 and 2.4 becomes 2, and a NaN rating makes roundToInt throw.
        val result = productReviewService.addReview(
            ProductReviewInputRemote(
                productId = input.productId,
                username = input.username.orEmpty(),
                title = input.title.orEmpty(),
                review = input.review.orEmpty(),
                rating = input.rating.roundToInt()
            )
        )

        return when (result) {
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
            is NetworkResult.Success -> {
                val remote = result.data
                // A successful response with no body is reported as an unexpected error, not as a
                // success.
                if (remote == null) {
                    DomainResult.Error(
                        DataSourceException.Unexpected(
                            NullPointerException(
                                "Failed to receive AddProductReviewResult from the backend."
                            )
                        )
                    )
                } else {
                    // A present body yields Success even when the backend rejected the review, and
                    // that rejection travels inside it as FAILURE.
                    DomainResult.Success(
                        if (remote.isSuccessful) AddProductReviewResult.SUCCESS
                        else AddProductReviewResult.FAILURE
                    )
                }
            }
        }
    }
}
