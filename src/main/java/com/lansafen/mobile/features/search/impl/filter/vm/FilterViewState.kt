/*
 * Pairs each SearchFilter kind with the selection made in it.
 */
package com.lansafen.mobile.features.search.impl.filter.vm

import com.lansafen.mobile.features.search.impl.filter.model.SearchFilter

/**
 * Each subclass narrows `filter` to its matching SearchFilter kind.
 */
sealed class FilterViewState(open val filter: SearchFilter) {

    /**
     * Several options may be selected at once; an empty list means none.
     */
    data class MultiFilterViewState(
        override val filter: SearchFilter.MultiFilter,
        val selectedOptions: List<SearchFilter.Option>,
    ) : FilterViewState(filter)

    /**
     * At most one option is selected; null means none.
     */
    data class SingleFilterViewState(
        override val filter: SearchFilter.SingleFilter,
        val selectedOption: SearchFilter.Option?,
    ) : FilterViewState(filter)

    /**
     * Keeps the initial bounds beside the selected ones; any of the four may be null.
     */
    data class RangeFilterViewState(
        override val filter: SearchFilter.RangeFilter,
        val initialMinValue: Double?,
        val initialMaxValue: Double?,
        val selectedMinValue: Double?,
        val selectedMaxValue: Double?,
    ) : FilterViewState(filter)
}
