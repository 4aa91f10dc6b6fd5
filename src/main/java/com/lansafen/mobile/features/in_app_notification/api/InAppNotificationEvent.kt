/*
 * Two events for the notification queue: one adds a whole InAppNotification, the other removes one
 * identified by its tag string.
 */
package com.lansafen.mobile.features.in_app_notification.api

import com.lansafen.mobile.features.in_app_notification.api.model.InAppNotification

sealed interface InAppNotificationEvent {
    data class AddNotificationEvent(val notification: InAppNotification) : InAppNotificationEvent
    data class RemoveNotificationEvent(val notificationTag: String) : InAppNotificationEvent
}
