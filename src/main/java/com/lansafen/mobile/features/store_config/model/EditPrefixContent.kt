package com.lansafen.mobile.features.store_config.model

/**
 * A form state that holds a prefix selector.
 */
interface EditPrefixContent {
    val prefixSelectorState: PrefixSelectorState
}
