package com.lansafen.mobile.features.wishlist.impl.wishlist.vm

/**
 * One-off events of the wishlist screen.
 */
sealed interface WishlistOverviewEvent {
    data class AuthenticationRequired(val reason: Reason) : WishlistOverviewEvent {
        enum class Reason { AUTHENTICATE }
    }
}
