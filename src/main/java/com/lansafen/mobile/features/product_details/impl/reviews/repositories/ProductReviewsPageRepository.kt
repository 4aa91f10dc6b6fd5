/*
 * Declares the contract for loading one page of a product's reviews as a domain result, given the
 * product id, a page index and a page size.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReview
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

internal interface ProductReviewsPageRepository {

    suspend fun loadPage(
        productId: String,
        pageIndex: Int,
        pageSize: Int,
    ): DomainResult<Page<ProductReview>>
}
