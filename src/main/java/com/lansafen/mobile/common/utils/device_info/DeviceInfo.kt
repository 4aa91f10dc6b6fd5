/*
 * Declares the device details (manufacturer, OS version, model and locale), which are gathered by
 * a separate load step.
 */
package com.lansafen.mobile.common.utils.device_info

import java.util.Locale

interface DeviceInfo {
    fun load()
    fun getManufacturer(): String
    fun getAndroidVersion(): String
    fun getModel(): String
    fun getLocale(): Locale
}
