/*
 * Holds the selected search sort alongside the enabled and available sort options.
 */
package com.lansafen.mobile.features.store_config.model

data class SortingConfiguration(
    val selectedSearchSorting: SortingOption,
    val enabledSearchSortingOptions: List<SortingOption>,
    val availableSearchSortingOptions: List<SortingOption>
)
