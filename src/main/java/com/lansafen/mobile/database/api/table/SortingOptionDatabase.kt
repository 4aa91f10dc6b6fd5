package com.lansafen.mobile.database.api.table

/**
 * Table that stores information about product sorting.
 * @property isSelected indicates sorting that is chosen.
 * @property isEnabled indicates sorting options that are available for a certain category.
 */
data class SortingOptionDatabase(
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val title: String,
    val fieldRawValue: String,
    val directionRawValue: String?
) {

    // ":" followed by the direction, or null when no direction is set
    val directionText = directionRawValue?.let { ":$it" }
}
