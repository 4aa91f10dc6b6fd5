package com.lansafen.mobile.features.store_config.model

/**
 * Receives the prefix picked in PrefixSelector.
 */
interface EditPrefixInputListener {
    fun onPrefixSelected(selectedPrefix: Prefix)
}
