package com.lansafen.mobile.features.push_notifications.impl

import android.app.NotificationManager
import android.content.Context

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.exponea.sdk.Exponea
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BloomreachFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        const val NO_FLAGS = 0
    }

    init {
        // Registers the token fetch listener when the service instance is created.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            // A failed fetch only logs and returns, so Exponea gets no token.
            if (!task.isSuccessful) {
                ABLogger.log(task.exception, emptyMap(), message = "Fetching FCM registration token failed")
                return@addOnCompleteListener
            }
            Exponea.handleNewToken(applicationContext, task.result)
        }
    }

    /**
     * Lazy because a system service cannot be looked up before the service has its context.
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
        // Passes each refreshed token on so the SDK keeps reaching this device.
        Exponea.handleNewToken(applicationContext, token)
    }
}
