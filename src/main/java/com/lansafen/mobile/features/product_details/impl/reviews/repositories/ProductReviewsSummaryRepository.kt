/*
 * Declares the contract for loading a product's rating summary as a domain result.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReviewsSummary

internal interface ProductReviewsSummaryRepository {

    suspend fun loadSummary(productId: String): DomainResult<ProductReviewsSummary>
}
