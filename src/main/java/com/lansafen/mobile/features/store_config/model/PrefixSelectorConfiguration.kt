/*
 * Prefix options to offer plus a default prefix; the fallback configuration uses Frau.
 */
package com.lansafen.mobile.features.store_config.model

data class PrefixSelectorConfiguration(
    val options: List<Prefix>,
    val default: Prefix,
)
