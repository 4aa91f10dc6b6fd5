/*
 * Marks input models that carry a chosen prefix, which toSelectorState preselects.
 */
package com.lansafen.mobile.features.store_config.model

interface PrefixInput {
    val prefix: Prefix
}
