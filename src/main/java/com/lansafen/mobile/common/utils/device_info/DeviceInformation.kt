/*
 * Holds the immutable device values that DeviceInfoImpl.load captures.
 */
package com.lansafen.mobile.common.utils.device_info

import java.util.Locale

internal data class DeviceInformation(
    val locale: Locale,
    val model: String,
    val manufacturer: String,
    val androidVersion: String
)
