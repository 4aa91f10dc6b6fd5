/*
 * Wraps an existing string launcher, passing launch, contract and unregister straight to it, and
 * carries granted and declined callbacks; askForPermission calls onPermissionGranted directly when
 * the permission is already held.
 */
package com.lansafen.mobile.common.ui.extensions

import androidx.core.app.ActivityOptionsCompat

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

data class RequestPermissionLauncher(
    val activityResultLauncher: ActivityResultLauncher<String>,
    val onPermissionGranted: () -> Unit = {},
    val onPermissionDeclined: () -> Unit = {},
) : ActivityResultLauncher<String>() {
    override val contract: ActivityResultContract<String, *>
        get() = activityResultLauncher.contract

    override fun launch(input: String, options: ActivityOptionsCompat?) {
        activityResultLauncher.launch(input, options)
    }

    override fun unregister() {
        activityResultLauncher.unregister()
    }
}
