/*
 * Fetches one page of a product's reviews from the remote data source and turns the network
 * outcome into a DomainResult. A successful response with a null body becomes an Unexpected error.
 * Otherwise each remote review goes through the private extension at the bottom, and the results
 * are rebuilt into a Page that keeps the remote paging fields as they came. Network errors and
 * cancellations pass their exception through unchanged.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.repositories

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReview
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsRemoteDataSource

internal class ProductReviewsPageRepositoryImpl(
    private val remoteDataSource: ProductReviewsRemoteDataSource,
) : ProductReviewsPageRepository {

    override suspend fun loadPage(
        productId: String,
        pageIndex: Int,
        pageSize: Int,
    ): DomainResult<Page<ProductReview>> {
        // pageIndex is forwarded as the data source's currentPage. Each of the three branches
        // returns, so nothing runs after the when.
        when (val result = remoteDataSource.fetchReviews(productId = productId, pageSize = pageSize, currentPage = pageIndex)) {
            is NetworkResult.Success -> {
                // A success with no data is reported as a failure rather than an empty page, so a
                // Success always carries a page.
                val remotePage = result.data ?: run {
                    return DomainResult.Error(
                        exception = DataSourceException.Unexpected(
                            exception = NullPointerException("Failed to load next Product Reviews page. Result is null."),
                        ),
                    )
                }
                // Skipped reviews make items shorter than the remote list while totalItems stays
                // as the server reported. For example, 10 remote items with 2 lacking a title give
                // 8 items.
                val items = remotePage.items.mapNotNull { it.toProductReviewOrNull() }
                val page = Page(
                    currentPageIndex = remotePage.currentPageIndex,
                    totalItems = remotePage.totalItems,
                    nextPageIndex = remotePage.nextPageIndex,
                    items = items,
                )
                return DomainResult.Success(data = page)
            }

            is NetworkResult.Error -> {
                return DomainResult.Error(exception = result.exception)
            }

            is NetworkResult.Cancelled -> {
                return DomainResult.Cancelled(exception = result.exception)
            }
        }
    }
}

// Reviews with any missing field are skipped.
private fun ProductReviewRemote.toProductReviewOrNull(): ProductReview? {
    val id = id ?: return null
    val title = title ?: return null
    val content = content ?: return null
    val username = username ?: return null
    val rating = rating ?: return null
    val createdAt = createdAt ?: return null
    return ProductReview(
        id = id,
        title = title,
        content = content,
        username = username,
        rating = rating,
        createdAt = createdAt.time,
    )
}
