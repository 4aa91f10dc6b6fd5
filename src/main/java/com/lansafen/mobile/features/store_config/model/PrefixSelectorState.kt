/*
 * Snapshot of a prefix selector: its options, the current choice and an enabled flag.
 */
package com.lansafen.mobile.features.store_config.model

data class PrefixSelectorState(
    val options: List<Prefix>,
    val selected: Prefix,
    val isEnabled: Boolean,
)
