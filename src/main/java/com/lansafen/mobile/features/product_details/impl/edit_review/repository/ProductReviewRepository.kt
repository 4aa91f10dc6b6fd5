/*
 * Declares the one suspending operation that submits a product review and returns the outcome as a
 * DomainResult carrying a success or failure flag.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_details.impl.edit_review.model.AddProductReviewInput
import com.lansafen.mobile.features.product_details.impl.edit_review.model.AddProductReviewResult

interface ProductReviewRepository {
    suspend fun addProductReview(input: AddProductReviewInput): DomainResult<AddProductReviewResult>
}
