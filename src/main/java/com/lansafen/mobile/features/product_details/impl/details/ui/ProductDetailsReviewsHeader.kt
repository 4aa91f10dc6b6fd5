/*
 * Renders the header of the product reviews section: a bold title with an optional underlined
 * show-all link, a rating bar with the review count, and a caption. The state-based overload turns
 * UserReviewsState header content into plain values. It passes a click handler only when
 * isShowAllReviewsAvailable is true. The layout overload draws the header and leaves the link out
 * when that handler is null. A click on the link sends the header's productData back to the
 * caller.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.details.vm.UserReviewsState
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
import com.lansafen.mobile.features.product_details.impl.reviews.ui.ProductRatingBar

/**
 * Binds the reviews section header state to the header layout. The "show all" action
 * is only offered when all reviews are available.
 */
@Composable
internal fun ProductDetailsReviewsHeader(
    modifier: Modifier,
    data: UserReviewsState.Content.ReviewsSectionHeader,
    onShowAllProductReviews: (productData: ProductData) -> Unit,
) {
    // The lambda captures data, so a click forwards the productData of the header it was built
    // from.
    val onShowAllClicked = { onShowAllProductReviews(data.productData) }

    // Passing null instead of a handler removes the link from the layout rather than disabling it.
    ProductDetailsReviewsHeader(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        rating = data.rating,
        reviewCount = data.totalRatings,
        onShowAllClicked = if (data.isShowAllReviewsAvailable) onShowAllClicked else null,
    )
}

@Composable
internal fun ProductDetailsReviewsHeader(
    modifier: Modifier,
    rating: Float,
    reviewCount: Int,
    onShowAllClicked: (() -> Unit)?,
) {
    Column(modifier = modifier.padding(ABDimens.spacingMedium)) {
        Row(modifier = Modifier.padding(vertical = ABDimens.spacingXSmall)) {
            // weight(1f) gives the title all the width the link doesn't use, which pushes the link
            // to the end of the row. alignByBaseline on both texts keeps the two text styles on
            // one baseline.
            TextSubtitle1Bold(
                modifier = Modifier.weight(1f).alignByBaseline(),
                text = stringResource(R.string.reviews_section_title),
            )

            // A null handler means no link is drawn, so the title takes the whole row.
            if (onShowAllClicked != null) {
                // clickable is applied before padding, so the padded area around the text also
                // responds to taps.
                TextBody1(
                    modifier = Modifier
                        .alignByBaseline()
                        .clickable(enabled = true, onClick = onShowAllClicked)
                        .padding(horizontal = ABDimens.spacingSmall),
                    text = stringResource(R.string.action_show_all),
                    color = ColorPalette.linkText,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.End,
                )
            }
        }

        ProductRatingBar(
            rating = rating,
            count = reviewCount,
        )

        TextCaption(
            modifier = Modifier.padding(top = ABDimens.spacingXLarge),
            text = stringResource(R.string.reviews_screen_subtitle),
        )
    }
}

@Composable
@Preview
private fun ProductDetailsReviewsHeaderPreview() {
    // The preview passes a non-null no-op handler so that the show-all link is visible in it.
    ProductDetailsReviewsHeader(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        rating = 3.5f,
        reviewCount = 1000,
        onShowAllClicked = {},
    )
}
