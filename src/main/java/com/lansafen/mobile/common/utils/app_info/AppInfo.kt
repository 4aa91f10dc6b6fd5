/*
 * Supplies the app's version as a name string and a numeric code.
 */
package com.lansafen.mobile.common.utils.app_info

interface AppInfo {
    fun versionName(): String
    fun versionCode(): Long
}
