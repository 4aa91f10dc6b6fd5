/*
 * Turns a share-sheet choice broadcast into a share analytics event. It reads the chosen component
 * plus the content-type and item-id extras, stops with an error log on a blank content type, then
 * maps that type to AnalyticsShare.ContentType and tracks a ShareEvent.
 */
package com.lansafen.mobile.features.analytics.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.AnalyticsShare
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

class ShareBroadcastReceiver : BroadcastReceiver() {
    /**
     * The Koin lookup waits until the first trackEvent call, so a blank content type never
     * resolves Analytics.
     */
    private val analytics: Lazy<Analytics> = KoinJavaComponent.inject(Analytics::class.java)
    override fun onReceive(context: Context, intent: Intent) {
        // API 33 added the typed getParcelableExtra; older versions only have the untyped one.
        val clickedComponent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        } else {
            intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        }
        val contentType = intent.extras?.getString("EXTRA_KEY_CONTENT_TYPE")

        if (contentType.isNullOrBlank()) {
            ABLogger.error("The content type should not be null or empty!")
            return
        }

        val itemId = intent.extras?.getString("EXTRA_KEY_ITEM_ID")
        val clickedPackage = clickedComponent?.packageName

        try {
            // valueOf throws IllegalArgumentException for an unknown name, which the catch below
            // logs so the receiver does not crash.
            when (AnalyticsShare.ContentType.valueOf(contentType)) {
                AnalyticsShare.ContentType.PRODUCT -> {
                    // A missing package or item id is sent as an empty string.
                    analytics.value.trackEvent(
                        AnalyticsEvent.ShareEvent(
                            AnalyticsShare(
                                channel = clickedPackage.orEmpty(), itemId = itemId.orEmpty()
                            )
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            ABLogger.errorFromThrowable(ex)
        }
    }
}
