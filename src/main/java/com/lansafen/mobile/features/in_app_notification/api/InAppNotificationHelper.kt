/*
 * Extension functions that build styled InAppNotifications and push them onto an
 * InAppNotificationManager. Each notification gets a fresh random UUID tag, so repeated pushes of
 * the same text stay distinct entries. Resource-based overloads defer the text lookup to a
 * messageCreator that receives a Context. Plain-text overloads return the fixed message. The last
 * three helpers delegate to the resource overloads.
 */
package com.lansafen.mobile.features.in_app_notification.api

import androidx.annotation.StringRes

import com.lansafen.mobile.R
import com.lansafen.mobile.features.in_app_notification.api.model.InAppNotification
import com.lansafen.mobile.features.in_app_notification.api.model.InAppNotificationStyle

import java.util.UUID

/**
 * Args are spread into Context.getString as format arguments only when messageCreator is invoked,
 * not when the notification is pushed.
 */
fun InAppNotificationManager.pushErrorNotification(@StringRes resId: Int, args: Array<String> = arrayOf()) {
    push(
        InAppNotification(
            style = InAppNotificationStyle.ERROR,
            isAutoDismissible = true,
            tag = UUID.randomUUID().toString(),
            messageCreator = { context ->
                context.getString(resId, *args)
            }
        )
    )
}

fun InAppNotificationManager.pushErrorNotification(message: String) {
    push(InAppNotification(
        style = InAppNotificationStyle.ERROR,
        isAutoDismissible = true,
        tag = UUID.randomUUID().toString(),
        messageCreator = { message }
    ))
}

fun InAppNotificationManager.pushWarningNotification(@StringRes resId: Int, args: Array<String> = arrayOf()) {
    push(
        InAppNotification(
            style = InAppNotificationStyle.WARNING,
            isAutoDismissible = true,
            tag = UUID.randomUUID().toString(),
            messageCreator = { context ->
                context.getString(resId, *args)
            }
        )
    )
}

/**
 * Unlike every other helper here, this plain-text warning sets isAutoDismissible to false.
 */
fun InAppNotificationManager.pushWarningNotification(message: String) {
    push(InAppNotification(
        style = InAppNotificationStyle.WARNING,
        isAutoDismissible = false,
        tag = UUID.randomUUID().toString(),
        messageCreator = { message }
    ))
}

fun InAppNotificationManager.pushSuccessNotification(@StringRes resId: Int, args: Array<String> = arrayOf()) {
    push(
        InAppNotification(
            style = InAppNotificationStyle.SUCCESS,
            isAutoDismissible = true,
            tag = UUID.randomUUID().toString(),
            messageCreator = { context -> context.getString(resId, *args) }
        )
    )
}

/**
 * Passes text as the only format argument of R.string.notification_tmp, so what is shown depends
 * on that resource's format.
 */
fun InAppNotificationManager.pushSuccessMessage(text: String) {
    pushSuccessNotification(R.string.notification_tmp, arrayOf(text))
}

/**
 * Uses the error style and auto-dismiss from the resource overload, with no format arguments.
 */
fun InAppNotificationManager.pushDefaultErrorNotification() {
    pushErrorNotification(R.string.notification_default_error, arrayOf())
}

fun InAppNotificationManager.pushFallbackErrorNotification() {
    pushErrorNotification(R.string.notification_fallback_error, arrayOf())
}
