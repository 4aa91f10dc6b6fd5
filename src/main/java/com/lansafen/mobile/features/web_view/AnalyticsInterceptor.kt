/*
 * Bridges analytics calls from web page JavaScript into the app's analytics. The page calls
 * logEvent with an event name and a JSON string. The matching payload is parsed into a typed event
 * and passed to trackEvent. setUserProperty forwards custom user parameters straight through.
 * Purchase and item parsing rely on the shared helpers.
 */
package com.lansafen.mobile.features.web_view

import android.util.Log
import android.webkit.JavascriptInterface
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.UserParameter
import org.json.JSONException
import org.json.JSONObject

internal class AnalyticsInterceptor(private val analytics: Analytics) {

    @JavascriptInterface
    fun logEvent(eventName: String, eventDataJSON: String) {
        var analyticsEvent: AnalyticsEvent? = null
        try {
            // The payload sits under a key equal to the event name, e.g. {"purchase": {"value":
            // 10.0, ...}} with eventName "purchase"; a missing key or malformed string throws
            // JSONException.
            val eventJson = JSONObject(eventDataJSON).getJSONObject(eventName)
            // Names other than the three constants leave analyticsEvent null, so nothing is
            // tracked.
            when (eventName) {
                PURCHASE ->
                    analyticsEvent = parsePurchaseEvent(eventJson)

                ADD_SHIPPING_INFO -> {
                    analyticsEvent = AnalyticsEvent.ShippingInfoEvent(
                        currency = eventJson.getString("currency"),
                        items = eventJson.getItemsArray()?.let { parseProductItems(it) }.orEmpty()
                    )
                }

                ADD_PAYMENT_INFO -> {
                    analyticsEvent = AnalyticsEvent.PaymentInfoEvent(
                        currency = eventJson.getString("currency"),
                        items = eventJson.getItemsArray()?.let { parseProductItems(it) }.orEmpty()
                    )
                }
            }
        } catch (exception: JSONException) {
            // Any JSONException from a required field, such as a missing currency, is logged as a
            // warning and the event is dropped.
            ABLogger.log(
                Log.WARN, exception, emptyMap(),
                "Failed to read $eventName event form the $eventDataJSON. "
            )
        }
        analyticsEvent?.let {
            analytics.trackEvent(it)
        }
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String) {
        analytics.setUserParameter(UserParameter.Custom(name = name, value = value))
    }

    private companion object {
        const val ADD_SHIPPING_INFO = "add_shipping_info"
        const val ADD_PAYMENT_INFO = "add_payment_info"
        const val PURCHASE = "purchase"
    }
}
