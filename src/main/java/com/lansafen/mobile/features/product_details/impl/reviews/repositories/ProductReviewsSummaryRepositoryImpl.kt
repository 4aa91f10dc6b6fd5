/*
 * Loads a product's rating summary from the remote data source and maps it into the domain
 * ProductReviewsSummary wrapped in a DomainResult. It follows the same outcome mapping as the page
 * repository. A null success body becomes an Unexpected error, and errors and cancellations keep
 * their original exception.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.repositories

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReviewsSummary
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsSummaryRemoteDataSource

internal class ProductReviewsSummaryRepositoryImpl(
    private val remoteDataSource: ProductReviewsSummaryRemoteDataSource,
) : ProductReviewsSummaryRepository {

    override suspend fun loadSummary(productId: String): DomainResult<ProductReviewsSummary> {
        when (val result = remoteDataSource.fetchSummary(productId)) {
            is NetworkResult.Success -> {
                // An empty success is treated as an error, never as a summary of zeros.
                val remoteSummary = result.data ?: run {
                    return DomainResult.Error(
                        exception = DataSourceException.Unexpected(
                            exception = NullPointerException("Failed to load ProductReviewsSummary. Result is null."),
                        ),
                    )
                }
                // Unlike the review mapper, no field here is checked for null before use.
                // averageRating is converted with toFloat to fit the domain model, and the five
                // per-star counts are copied one to one.
                val summary = ProductReviewsSummary(
                    totalRatings = remoteSummary.totalRatings,
                    averageRating = remoteSummary.averageRating.toFloat(),
                    ratings = ProductReviewsSummary.Ratings(
                        oneStar = remoteSummary.ratings.oneStar,
                        twoStars = remoteSummary.ratings.twoStars,
                        threeStars = remoteSummary.ratings.threeStars,
                        fourStars = remoteSummary.ratings.fourStars,
                        fiveStars = remoteSummary.ratings.fiveStars,
                    ),
                )
                return DomainResult.Success(data = summary)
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
