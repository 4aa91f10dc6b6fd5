/*
 * Tracks the tags of active notifications in push order and turns pushes and removals into add and
 * remove events on a shared flow. When push finds four tags held, it first evicts the oldest one.
 * It then appends the new tag and emits an add event. For auto-dismissible notifications it also
 * schedules a removal five seconds later. Each emission runs in its own coroutine on a companion
 * scope shared by all instances.
 */
package com.lansafen.mobile.features.in_app_notification.impl.vm

import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationEvent
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.model.InAppNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

internal class InAppNotificationManagerImpl : InAppNotificationManager {

    private val eventBus = MutableSharedFlow<InAppNotificationEvent>()
    override val events: Flow<InAppNotificationEvent> =
        eventBus
            .asSharedFlow()
            .buffer(MAXIMUM_IN_APP_NOTIFICATIONS)

    private var tags: List<String> = emptyList()

    companion object {
        private const val MAXIMUM_IN_APP_NOTIFICATIONS = 4
        private const val AUTO_DISMISS_IN_APP_NOTIFICATION_DELAY = 5000L

        private val scope = CoroutineScope(SupervisorJob())
    }

    override fun push(notification: InAppNotification) {
        // Drop the oldest notification once the limit is reached
        if (tags.size >= MAXIMUM_IN_APP_NOTIFICATIONS) {
            remove(tags.first())
        }

        synchronized(this) {
            tags = tags + notification.tag
            val event = InAppNotificationEvent.AddNotificationEvent(notification)
            scope.launch {
                eventBus.emit(event)
            }
        }

        if (notification.isAutoDismissible) {
            scope.launch {
                delay(AUTO_DISMISS_IN_APP_NOTIFICATION_DELAY)
                // By the time this runs, the tag may already have been removed or evicted, in
                // which case remove finds nothing and emits no event.
                remove(notification.tag)
            }
        }
    }

    @Synchronized
    override fun remove(notificationTag: String) {
        // Only the first matching entry is removed, so a tag pushed twice needs two removals, and
        // an unknown tag emits nothing.
        tags
            .firstOrNull {
                it == notificationTag
            }
            ?.let { tag ->
                tags = tags - tag
                val event = InAppNotificationEvent.RemoveNotificationEvent(tag)
                scope.launch {
                    eventBus.emit(event)
                }
            }
    }
}
