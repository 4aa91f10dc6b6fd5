/*
 * Holds a country as stored locally, with its regions, its zip-code formats as a pattern plus
 * example, and whether a phone number is mandatory.
 */
package com.lansafen.mobile.database.api.table

data class CountryDatabase(
    val isDefault: Boolean,
    val code: String,
    val label: String,
    val regions: List<RegionDatabase>,
    val zipCodePatterns: List<ZipCodePatternDatabase>,
    val isPhoneMandatory: Boolean
) {
    data class RegionDatabase(
        val regionId: String,
        val code: String,
        val label: String
    )

    data class ZipCodePatternDatabase(
        val example: String,
        val pattern: String
    )
}
