/*
 * Declares the suspending fetch of one product's review summary, which may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface ProductReviewsSummaryRemoteDataSource {
    suspend fun fetchSummary(productId: String): NetworkResult<ProductReviewsSummaryRemote?>
}
