/*
 * Shows a product's star rating beside a caption with a count, vertically centred in one row. The
 * caption comes from a plural resource that defaults to the review-count plural and can be
 * overridden by callers.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.ui

import androidx.annotation.PluralsRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.widgets.product.RatingBar
import com.lansafen.mobile.features.product_details.impl.R

@Composable
internal fun ProductRatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
    count: Int,
    @PluralsRes pluralRes: Int = R.plurals.product_reviews_count,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RatingBar(rating = rating)
        // count is passed twice, once to pick the plural form and once as the format argument.
        // With count 1 the singular form is chosen and shows 1, and with 5 the plural form shows
        // 5.
        TextCaption(
            modifier = Modifier
                .padding(horizontal = ABDimens.paddingSmall),
            text = LocalContext.current.resources.getQuantityString(pluralRes, count, count),
        )
    }
}
