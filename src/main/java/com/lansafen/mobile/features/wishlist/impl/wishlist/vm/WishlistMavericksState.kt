/*
 * Mavericks state for the wishlist screen, which starts as WishlistViewState.Loading.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.vm

import com.airbnb.mvrx.MavericksState

data class WishlistMavericksState(
    val viewState: WishlistViewState = WishlistViewState.Loading,
) : MavericksState
