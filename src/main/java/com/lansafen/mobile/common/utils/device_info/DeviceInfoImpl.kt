/*
 * Copies the build properties and the default locale into one record when load runs, and each
 * getter then reads from that record. Calling any getter before load throws
 * UninitializedPropertyAccessException.
 */
package com.lansafen.mobile.common.utils.device_info

import android.os.Build
import java.util.Locale

class DeviceInfoImpl: DeviceInfo {

    internal lateinit var deviceInfo: DeviceInformation

    /**
     * Calling this again replaces the stored record, so a changed default locale is picked up.
     */
    override fun load() {
        deviceInfo = DeviceInformation(
            locale = Locale.getDefault(),
            model = Build.MODEL,
            manufacturer = Build.MANUFACTURER,
            androidVersion = Build.VERSION.RELEASE
        )
    }

    override fun getManufacturer(): String = deviceInfo.manufacturer

    override fun getAndroidVersion(): String = deviceInfo.androidVersion

    override fun getModel(): String = deviceInfo.model

    override fun getLocale(): Locale = deviceInfo.locale
}
