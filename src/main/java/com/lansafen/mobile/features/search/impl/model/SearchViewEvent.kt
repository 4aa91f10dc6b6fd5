package com.lansafen.mobile.features.search.impl.model

/**
 * One-off events of the search screen.
 */
sealed class SearchViewEvent {
    data class AuthenticationRequired(val reason: Reason) : SearchViewEvent() {
        enum class Reason { ADD_IN_STOCK_SUBSCRIPTION, ADD_TO_WISHLIST }
    }
}
