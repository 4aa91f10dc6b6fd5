/*
 * Receives Firebase messaging callbacks and forwards each incoming message's data, together with
 * the system notification manager, and each refreshed token to the Exponea SDK.
 */
package com.lansafen.mobile.features.push_notifications.impl

import android.app.NotificationManager
import android.content.Context

import com.lansafen.mobile.features.main.impl.ui.FirebaseCallbackHandler
import com.exponea.sdk.Exponea
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BloomreachFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        const val NO_FLAGS = 0
    }

    init {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FirebaseCallbackHandler(1, this))
    }

    /**
     * Lazy because a service's context is not attached at construction, so the lookup waits until
     * the first message arrives.
     */
    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Exponea.handleRemoteMessage(
            applicationContext,
            message.data,
            notificationManager
        )
    }

    override fun onNewToken(token: String) {
        Exponea.handleNewToken(applicationContext, token)
    }
}
