/*
 * Models the filters a search can offer: single-choice and multi-choice filters carry a list of
 * options, while a range filter carries min and max bounds.
 */
package com.lansafen.mobile.features.search.impl.filter.model

/**
 * Sealed, so a when over SearchFilter is exhaustive across its three subclasses.
 */
sealed class SearchFilter(
    open val value: String,
    open val title: String
) {

    data class SingleFilter(
        override val value: String,
        override val title: String,
        val options: List<Option>
    ) : SearchFilter(value, title)

    data class MultiFilter(
        override val value: String,
        override val title: String,
        val options: List<Option>
    ) : SearchFilter(value, title)

    data class RangeFilter(
        override val value: String,
        override val title: String,
        val min: Double,
        val max: Double
    ) : SearchFilter(value, title)

    data class Option(
        val value: String,
        val title: String
    )
}
