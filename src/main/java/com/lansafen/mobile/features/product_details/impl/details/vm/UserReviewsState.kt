/*
 * Represents user reviews as loading, error or content. The content state bundles the review list
 * with a section header and an add-review entry, and both of those carry the product's
 * ProductData.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReview

import androidx.compose.runtime.Stable
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
import kotlinx.collections.immutable.ImmutableList

@Stable
sealed interface UserReviewsState : ProductDetailsContentItem {
    data object Loading : UserReviewsState
    data object Error : UserReviewsState
    data class Content(
        val reviews: ImmutableList<ProductReview>,
        val reviewsSectionHeader: ReviewsSectionHeader,
        val addReviewItem: AddReviewItem,
    ) : UserReviewsState {
        /**
         * Header values: the rating, the number of ratings, and whether a show-all-reviews action
         * is offered.
         */
        data class ReviewsSectionHeader(
            val productData: ProductData,
            val rating: Float,
            val totalRatings: Int,
            val isShowAllReviewsAvailable: Boolean,
        )
        /**
         * Entry for adding a review; it holds only the product's ProductData.
         */
        data class AddReviewItem(val productData: ProductData)
    }
}
