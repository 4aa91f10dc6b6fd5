package com.lansafen.mobile.repositories.api.model

/**
 * One filter the user works with: its key, title, kind and options. Only selected options are
 * applied to a search.
 */
data class SearchFilterRepositoryValue(
    val key: String,
    val title: String,
    val type: Type,
    val options: List<Option>
) {
    enum class Type {
        MULTI,
        SINGLE,
        RANGE
    }

    data class Option(
        val value: String,
        val title: String,
        val count: Int?,
        val selected: Boolean
    )
}
