package com.lansafen.mobile.features.in_app_notification.api

import com.lansafen.mobile.features.in_app_notification.api.model.InAppNotification
import kotlinx.coroutines.flow.Flow

/**
 * Shows in-app notifications on the main screen's panel: at most four at a time (the oldest is
 * dropped), auto-dismissible ones leave after a few seconds.
 */
interface InAppNotificationManager {

    val events: Flow<InAppNotificationEvent>

    fun push(notification: InAppNotification)

    fun remove(notificationTag: String)
}
