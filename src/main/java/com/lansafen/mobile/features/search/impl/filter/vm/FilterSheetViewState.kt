/*
 * Bundles the sorting, per-filter states, result count and CTA button state into one value.
 */
package com.lansafen.mobile.features.search.impl.filter.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

data class FilterSheetViewState(
    val sorting: SortingViewState,
    val filters: List<FilterViewState>,
    val resultsCount: Int,
    val ctaButtonState: ButtonState,
)
