/*
 * Wraps a country code string as the value type for country selectors.
 */
package com.lansafen.mobile.features.edit.country

data class Country(val value: String)
