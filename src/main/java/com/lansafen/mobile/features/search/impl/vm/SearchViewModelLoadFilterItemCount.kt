/*
 * Forwards a list of filter view states to the view model so that it can load the matching item
 * count.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.filter.vm.FilterViewState

internal class SearchViewModelLoadFilterItemCount(
    private val model: SearchViewModel,
    private val filters: List<FilterViewState>,
) {
    suspend operator fun invoke() {
        model.loadFilterItemCountResult(filters)
    }
}
