/*
 * What the CMS screen shows: a loading state, the page content, or an error with its reason and
 * the retry button's state.
 */
package com.lansafen.mobile.features.cms.impl.model

import com.lansafen.mobile.common.ui.widgets.banner.BannerItem
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

sealed interface CmsViewState {

    data object Loading : CmsViewState

    data class Content(
        val title: String?,
        val banners: List<BannerItem>,
        val items: List<CmsContentItem>,
    ) : CmsViewState

    data class Error(
        val reason: Reason,
        val actionButtonState: ButtonState,
    ) : CmsViewState {
        /**
         * CmsScreen picks the network message and icon for NETWORK, and the general ones for
         * UNKNOWN.
         */
        enum class Reason { NETWORK, UNKNOWN }
    }
}
