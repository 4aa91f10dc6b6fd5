/*
 * Sealed set of event parameters whose one variant, ShopCountry, wraps a string value.
 */
package com.lansafen.mobile.features.analytics.model

sealed interface DefaultEventParameter {

    val value: String

    data class ShopCountry(override val value: String) : DefaultEventParameter
}
