package com.lansafen.mobile.common.ui.extensions

import android.Manifest

/** Runtime permissions the app asks for; [value] is the Android permission string. */
enum class Permission(val value: String) {
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
}
