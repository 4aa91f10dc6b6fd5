/*
 * Turns a broadcast carrying push notification data into an analytics event recording that the
 * notification was opened. It reads the NotificationData parcelable from the intent. Only when
 * that data has campaign data does it pass the medium, campaign and source to the injected
 * Analytics tracker.
 */
package com.lansafen.mobile.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.content.IntentCompat
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.exponea.sdk.models.NotificationData

import org.koin.java.KoinJavaComponent

class BloomreachOpenNotificationReceiver : BroadcastReceiver() {

    /**
     * Koin resolves this only on first access, so no Analytics lookup happens when nothing is
     * tracked.
     */
    val analyticsLazy: Lazy<Analytics> = KoinJavaComponent.inject(Analytics::class.java)

    override fun onReceive(context: Context, intent: Intent) {
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Typed parcelable lookup available from API 33
            IntentCompat.getParcelableExtra(intent, "NotificationData", NotificationData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<NotificationData>("NotificationData")
        }

        // A missing extra or missing campaign data tracks nothing.
        notification?.let { notificationData ->
            notificationData.campaignData?.let { campaignData ->
                analyticsLazy.value.trackEvent(
                    AnalyticsEvent.OpenPushNotificationEvent(
                        campaignData.medium,
                        campaignData.campaign,
                        campaignData.source
                    )
                )
            }
        }
    }
}
