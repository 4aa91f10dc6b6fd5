/*
 * Renders the top block of a product page from a Header: the brand name, the product name as a
 * headline, and a rating bar whose taps are passed to the caller's callback. The preview draws the
 * block with fixed sample data.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.extensions.noRippleClickable
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.details.vm.Header
import com.lansafen.mobile.features.product_details.impl.reviews.ui.ProductRatingBar

@Composable
fun ProductDetailsHeaderView(
    modifier: Modifier,
    data: Header,
    onReviewsClicked: () -> Unit
) {
    // The caller's modifier comes first and spacing4 padding is added after it, so the whole block
    // is inset by spacing4 inside whatever size the caller gives.
    Column(
        modifier = modifier.padding(ABDimens.spacing4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextBody1(text = data.brandName)

        // The name carries a resource-based tag so tests can find it, and its top and bottom
        // padding keeps it apart from the brand line and the rating bar.
        TextHeadline1(
            modifier = Modifier
                .padding(top = ABDimens.spacing1, bottom = ABDimens.spacing2)
                .resourceTag(R.string.product_details_product_name_text_test_tag),
            text = data.productName
        )

        // The plurals resource is passed by position after named arguments, which Kotlin accepts
        // only while it stays in the fourth parameter slot, so reordering ProductRatingBar's
        // parameters would break this call.
        ProductRatingBar(
            modifier = Modifier.noRippleClickable({ onReviewsClicked() }, true),
            rating = data.rating,
            count = data.totalRatings,
            R.plurals.product_reviews_count
        )
    }
}

@Preview
@Composable
fun ProductHeaderViewPreview() {
    // The preview uses a no-op callback, so tapping the rating bar in the preview has no effect.
    ProductDetailsHeaderView(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        data = Header(
            brandName = "Asam",
            productName = "MAGIC FINISH Final Touch Setting Powder Bare Skin",
            rating = 5f,
            totalRatings = 134
        ),
        onReviewsClicked = {}
    )
}
