/*
 * Shows the empty-wishlist placeholder with a heart icon, choosing the button text and click
 * action by login status: signed-in users are sent to the discover page, others are asked to
 * authenticate.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.widgets.empty_view.EmptyListView
import com.lansafen.mobile.features.wishlist.impl.R

@Composable
fun WishlistEmptyView(
    modifier: Modifier,
    loggedIn: Boolean,
    openDiscoverPage: () -> Unit,
    requireAuthentication: () -> Unit
) {
    if (loggedIn) {
        EmptyListView(
            modifier = modifier,
            iconRes = R.drawable.wishlist_heart,
            buttonTextRes = R.string.wishlist_empty_logged_in,
            onCTAButtonClick = openDiscoverPage
        )
    } else {
        // Uses the same icon as the logged-in branch; only the text and callback differ.
        EmptyListView(
            modifier = modifier,
            iconRes = R.drawable.wishlist_heart,
            buttonTextRes = R.string.wishlist_empty_anonymous,
            onCTAButtonClick = requireAuthentication
        )
    }
}
