/*
 * After a successful update, this pushes a success notification with the data-updated title, waits
 * one second, and then runs the callback. Only after the callback has run does it call resetState.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.in_app_notification.api.pushSuccessNotification
import com.lansafen.mobile.features.profile.impl.R
import kotlinx.coroutines.delay

internal suspend fun EditProfileViewModel.onDataUpdateSuccessDelay(callback: () -> Unit): Unit = inAppNotificationManager.pushSuccessNotification(R.string.notification_title_data_updated).let {
    delay(1_000)
    callback()
    resetState()
}
