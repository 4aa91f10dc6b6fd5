/*
 * Sorts filter view states by kind: multi and single filters rank 0, range filters rank 1, and
 * compareValues on those two ranks gives the result.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.filter.vm.FilterViewState

// Orders multi and single filters before range filters.
class SearchViewModelAsViewStateComparator : Comparator<FilterViewState> {
    /**
     * A null or any other subtype throws NoWhenBranchMatchedException, so a sorted list must hold
     * only these three kinds; two filters of equal rank compare as 0, so a stable sort keeps their
     * order.
     */
    override fun compare(o1: FilterViewState?, o2: FilterViewState?): Int =
        compareValues(
            when (o1) {
                is FilterViewState.MultiFilterViewState,
                is FilterViewState.SingleFilterViewState -> 0

                is FilterViewState.RangeFilterViewState -> 1

                else -> throw NoWhenBranchMatchedException()
            },
            when (o2) {
                is FilterViewState.MultiFilterViewState,
                is FilterViewState.SingleFilterViewState -> 0

                is FilterViewState.RangeFilterViewState -> 1

                else -> throw NoWhenBranchMatchedException()
            }
        )
}
