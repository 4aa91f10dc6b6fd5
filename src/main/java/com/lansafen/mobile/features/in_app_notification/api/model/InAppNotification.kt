/*
 * Holds one in-app notification: its style, an optional labelled action taking a String, an
 * auto-dismiss flag, an identifying tag, and a function that builds the message from a Context.
 */
package com.lansafen.mobile.features.in_app_notification.api.model

import android.content.Context
import androidx.annotation.StringRes

data class InAppNotification(
    val style: InAppNotificationStyle,
    @StringRes val actionLabelRes: Int? = null,
    val action: ((String) -> Unit)? = null,
    val isAutoDismissible: Boolean,
    val tag: String,
    val messageCreator: (Context) -> String,
)
