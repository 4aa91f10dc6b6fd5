/*
 * Countries a selector offers, plus the country it starts with.
 */
package com.lansafen.mobile.features.store_config.model

data class CountrySelectorConfiguration(
    val options: List<Country>,
    val default: Country,
)
