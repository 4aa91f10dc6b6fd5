/*
 * A prefix known only by its label, so equality compares labels.
 */
package com.lansafen.mobile.features.store_config.model

data class Prefix(
    val label: String,
)
