/*
 * Lambda of the (Composer, Int) shape that calls UserReviewLayout again with the captured
 * modifier, reviews content, item click and add-review callbacks, on the composer it receives. It
 * keeps the values from the capturing call rather than newer ones.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_details.impl.details.vm.UserReviewsState

private class UserReviewLayoutWrapper(
    private val modifier: Modifier,
    private val content: UserReviewsState.Content,
    private val onItemClick: (ProductCardItem) -> Unit,
    private val onAddReview: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Bit 0 is ORed into the captured mask, so 2 becomes 3 and Compose runs the body instead
        // of skipping it; the second invoke argument is not read.
        UserReviewLayout(
            modifier = modifier,
            content = content,
            onItemClick = onItemClick,
            onAddReview = onAddReview,
            composer = composer,
            changed = changedFlags or 1
        )
    }
}
