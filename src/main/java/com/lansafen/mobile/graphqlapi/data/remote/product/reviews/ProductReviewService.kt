/*
 * Declares the suspending submission of a product review, whose result may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface ProductReviewService {
    suspend fun addReview(productReviewInput: ProductReviewInputRemote): NetworkResult<AddProductReviewResultRemote?>
}
