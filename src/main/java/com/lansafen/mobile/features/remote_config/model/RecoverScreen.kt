/*
 * A plain pair: an open-web visibility flag and an optional message.
 */
package com.lansafen.mobile.features.remote_config.model

import com.lansafen.mobile.core.annotations.ProguardKeep

@ProguardKeep
data class RecoverScreen(
    val openWebVisible: Boolean,
    val message: String?
)
