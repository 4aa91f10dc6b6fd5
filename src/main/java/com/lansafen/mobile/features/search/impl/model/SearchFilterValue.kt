package com.lansafen.mobile.features.search.impl.model

/**
 * An active filter as sent to a search: its key, title, kind and the selected values. A range
 * filter carries its bounds in valueFrom.
 */
data class SearchFilterValue(
    val key: String,
    val title: String,
    val type: Type,
    val filters: List<Option>,
) {
    enum class Type { MULTI, SINGLE, RANGE }

    data class Option(
        val value: String,
        val valueFrom: List<Double>?,
        val key: String,
    )
}
