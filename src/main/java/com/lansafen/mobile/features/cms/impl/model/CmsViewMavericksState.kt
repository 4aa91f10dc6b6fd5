package com.lansafen.mobile.features.cms.impl.model

import com.airbnb.mvrx.MavericksState

/**
 * pageId is the page path the screen was opened with; Mavericks builds the first state from it.
 */
data class CmsViewMavericksState(
    val pageId: String,
    val content: CmsViewState = CmsViewState.Loading,
    val isSearchEnabled: Boolean = false,
    val isRefreshing: Boolean = false,
) : MavericksState {
    constructor(pageId: String) : this(pageId, CmsViewState.Loading)
}
