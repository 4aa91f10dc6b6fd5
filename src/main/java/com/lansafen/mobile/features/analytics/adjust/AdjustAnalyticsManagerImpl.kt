/*
 * Sends analytics to the Adjust SDK. initialize only stores the application; enable creates the
 * SDK once and then turns it on, and disable turns it off without undoing the creation. Events are
 * matched to Adjust tokens through the shared event names. User and default parameters become
 * session callback parameters.
 */
package com.lansafen.mobile.features.analytics.adjust

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.analytics.eventName
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.DefaultEventParameter
import com.lansafen.mobile.features.analytics.model.UserParameter
import com.lansafen.mobile.features.analytics.name
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent

/**
 * The SDK starts only on enable, that is once the user has consented. Adjust counts only the
 * events that have a token of their own.
 */
internal class AdjustAnalyticsManagerImpl : AdjustAnalyticsManager {

    private companion object {
        const val APP_TOKEN = "<ADJUST_APP_TOKEN>"
        /**
         * Keyed by the shared eventName; trackEvent drops any event whose name is not listed here.
         */
        val EVENT_TOKENS = mapOf(
            "add_to_cart" to "<ADJUST_ADD_TO_CART_TOKEN>",
            "add_to_wishlist" to "<ADJUST_ADD_TO_WISHLIST_TOKEN>",
            "begin_checkout" to "<ADJUST_BEGIN_CHECKOUT_TOKEN>",
            "purchase" to "<ADJUST_PURCHASE_TOKEN>",
        )
    }

    private var application: Application? = null
    /**
     * Guards the one-time Adjust.onCreate and callback registration, so enabling again after a
     * disable only switches the SDK back on.
     */
    private var isStarted = false

    override fun initialize(application: Application, store: ActiveStore?) {
        this.application = application
    }

    override fun enable() {
        // Before initialize there is no application, so enable does nothing.
        val application = application ?: return
        if (!isStarted) {
            // A debuggable build reports to the sandbox environment, and any other build reports
            // to production.
            val isDebuggable = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            val configuration = AdjustConfiguration(appToken = APP_TOKEN, isProductionEnvironment = !isDebuggable)
            val environment = if (configuration.isProductionEnvironment) {
                AdjustConfig.ENVIRONMENT_PRODUCTION
            } else {
                AdjustConfig.ENVIRONMENT_SANDBOX
            }
            Adjust.onCreate(AdjustConfig(application, configuration.appToken, environment))
            // This runs once, behind the flag, because a second registration would double every
            // resume and pause call.
            application.registerActivityLifecycleCallbacks(SessionCallbacks)
            isStarted = true
        }
        Adjust.setEnabled(true)
    }

    override fun disable() {
        // Before the first enable the SDK was never created, so there is nothing to switch off.
        if (isStarted) Adjust.setEnabled(false)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Only add_to_cart, add_to_wishlist, begin_checkout and purchase have tokens; a
        // remove_from_cart event, for example, returns here.
        val token = EVENT_TOKENS[event.eventName] ?: return
        val adjustEvent = AdjustEvent(token)
        // A purchase also carries its revenue in the purchase currency, with the transaction id as
        // the order id.
        if (event is AnalyticsEvent.PurchaseEvent) {
            adjustEvent.setRevenue(event.value, event.currency)
            adjustEvent.setOrderId(event.transactionId)
        }
        Adjust.trackEvent(adjustEvent)
    }

    override fun reset() {
        // Clears the session parameters added by the two setters below.
        Adjust.resetSessionCallbackParameters()
    }

    override fun setDefaultEventParameter(parameter: DefaultEventParameter) {
        Adjust.addSessionCallbackParameter(parameter.name, parameter.value)
    }

    override fun setUserParameter(parameter: UserParameter) {
        Adjust.addSessionCallbackParameter(parameter.name, parameter.value)
    }

    /**
     * Adjust measures sessions from the resumed and paused activities.
     */
    private object SessionCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = Adjust.onResume()
        override fun onActivityPaused(activity: Activity) = Adjust.onPause()
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}
