/*
 * Declares the suspending paged fetch of a product's reviews by page size and current page; the
 * page in a result may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

interface ProductReviewsRemoteDataSource {
    suspend fun fetchReviews(
        productId: String,
        pageSize: Int,
        currentPage: Int
    ): NetworkResult<Page<ProductReviewRemote>?>
}
