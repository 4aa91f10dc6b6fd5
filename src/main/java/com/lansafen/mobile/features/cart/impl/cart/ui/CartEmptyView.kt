/*
 * Shows the cart's empty state through the shared empty-list widget, with a cart icon and a button
 * that runs openDiscoverPage. The caller's modifier sets the size and placement. A preview renders
 * it at full size on a white background.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.widgets.empty_view.EmptyListView
import com.lansafen.mobile.features.cart.impl.R

@Composable
internal fun CartEmptyView(
    modifier: Modifier,
    openDiscoverPage: () -> Unit,
) {
    // The test tag is added on top of the caller's modifier, so any size or placement the caller
    // set is kept.
    EmptyListView(
        modifier = modifier.resourceTag(R.string.test_tag_cart_empty_view),
        iconRes = R.drawable.ic_cart2,
        buttonTextRes = R.string.generic_title_empty_bag,
        onCTAButtonClick = openDiscoverPage,
    )
}

/**
 * The preview supplies its own full-size white background and an empty callback, because the view
 * sets neither.
 */
@Preview
@Composable
internal fun EmptyScreenPreview() {
    CartEmptyView(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
        openDiscoverPage = {},
    )
}
