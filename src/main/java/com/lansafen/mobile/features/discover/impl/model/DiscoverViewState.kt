package com.lansafen.mobile.features.discover.impl.model

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

/**
 * Every state carries the category shown (null before the tree has loaded). The promo section is
 * set only for the root level.
 */
sealed interface DiscoverViewState {

    data class Loading(val category: Category?) : DiscoverViewState

    data class Content(
        val category: Category,
        val contentSection: DiscoveryContentObjectItem.Category?,
    ) : DiscoverViewState

    data class Error(
        val reason: Reason,
        val category: Category?,
        val buttonState: ButtonState,
    ) : DiscoverViewState {
        enum class Reason { GENERAL, NETWORK }
    }
}
