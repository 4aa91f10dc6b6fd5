package com.lansafen.mobile.features.search.impl.filter.vm

import com.lansafen.mobile.features.store_config.model.SortingOption

/**
 * The sort orders offered and the one in use (default). A direction is only set when the same
 * field is offered in both directions.
 */
data class SortingViewState(
    val options: List<Option>,
    val default: Option,
) {
    data class Option(val option: SortingOption, val direction: Direction?)

    enum class Direction { ASC, DESC }
}
