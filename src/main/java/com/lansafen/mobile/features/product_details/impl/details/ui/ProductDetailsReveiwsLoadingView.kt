/*
 * Draws a skeleton of the product reviews section for while review data loads. It stacks, in one
 * padded full-width column, a title row of two placeholder bars, a half-width rating bar
 * placeholder and a fixed number of review placeholders. It holds no state, and the preview
 * renders it at full width.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder
import com.lansafen.mobile.features.product_details.impl.reviews.ui.ProductRatingBarLoadingPlaceholder
import com.lansafen.mobile.features.product_details.impl.reviews.ui.ProductReviewLoadingPlaceholder

@Composable
internal fun ProductDetailsReviewsLoading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = ABDimens.spacingMedium, vertical = ABDimens.spacingXLarge)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // SpaceBetween pins the wider title bar to the start and the shorter bar to the end,
        // leaving a gap between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            SpacerPlaceholder(modifier = Modifier.fillMaxWidth(0.45f).height(ABDimens.spacingXLarge))
            SpacerPlaceholder(
                modifier = Modifier.fillMaxWidth(0.25f).height(ABDimens.spacingXLarge),
            )
        }
        ProductRatingBarLoadingPlaceholder(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(vertical = ABDimens.spacingSmall),
        )
        // The row count is fixed, so the skeleton shows the same number of reviews whatever the
        // product actually has.
        repeat(LOADING_REVIEWS_COUNT) {
            ProductReviewLoadingPlaceholder(modifier = Modifier.padding(bottom = ABDimens.spacingXSmall))
        }
    }
}

@Composable
@Preview
private fun ProductDetailsReviewsLoadingPreview() {
    ProductDetailsReviewsLoading(modifier = Modifier.fillMaxWidth())
}

/**
 * Number of review placeholder rows; changing it changes the skeleton's height.
 */
private const val LOADING_REVIEWS_COUNT = 3
