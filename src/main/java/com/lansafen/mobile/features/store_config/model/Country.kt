/*
 * A selectable country with its regions, postal code patterns paired with example values, and
 * whether a phone number is mandatory.
 */
package com.lansafen.mobile.features.store_config.model

data class Country(
    val code: String,
    val label: String,
    val regions: List<Region>,
    val zipCodePatterns: List<ZipCodePattern>,
    val isPhoneMandatory: Boolean,
) {
    data class Region(
        val id: String,
        val code: String,
        val label: String,
    )

    data class ZipCodePattern(
        val example: String,
        val pattern: String
    )
}
