/*
 * Gson maps the showSystemWarning and systemMessage JSON keys onto a warning flag and an optional
 * message.
 */
package com.lansafen.mobile.features.remote_config.model

import com.lansafen.mobile.core.annotations.ProguardKeep
import com.google.gson.annotations.SerializedName

@ProguardKeep
data class WarningMessageConfig(
    @SerializedName("showSystemWarning")
    val showWarning: Boolean,
    @SerializedName("systemMessage")
    val message: String?,
)
