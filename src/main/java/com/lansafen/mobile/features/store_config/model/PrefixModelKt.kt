/*
 * Builds an always-enabled selector state that preselects the input's prefix, without checking
 * that the prefix appears in the options.
 */
package com.lansafen.mobile.features.store_config.model

fun PrefixInput.toSelectorState(
    options: List<Prefix>,
): PrefixSelectorState {
    return PrefixSelectorState(
        options = options,
        selected = this.prefix,
        isEnabled = true,
    )
}
