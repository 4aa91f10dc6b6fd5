package com.lansafen.mobile.features.orders.impl.ui.order_details

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.lansafen.mobile.core.notification_utils.createFileViewPendingIntent
import com.lansafen.mobile.features.orders.impl.R
import java.io.File

/**
 * Posts a notification for a downloaded document; tapping it opens the file through the app's
 * FileProvider. Nothing is posted without a file.
 */
internal fun showCustomNotification(context: Context, file: File?) {
    if (file == null) return
    val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_download)
        .setContentTitle(file.name)
        .setContentIntent(createFileViewPendingIntent(context, file))
        .setAutoCancel(true)
        .build()
    context.getSystemService(NotificationManager::class.java)?.notify(file.name.hashCode(), notification)
}

// The channel LansafenApplication creates on start.
private const val NOTIFICATION_CHANNEL_ID = "Asam Notification"
