/*
 * Sends analytics to Firebase Analytics once enable has fetched the instance; before that, every
 * other call does nothing because the instance is null. Events are logged with the shared name and
 * a Bundle built from the parameter map. disable and enable only switch collection off and on.
 */
package com.lansafen.mobile.features.analytics.firebase

import android.content.Context
import android.os.Bundle
import com.lansafen.mobile.features.analytics.eventName
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.DefaultEventParameter
import com.lansafen.mobile.features.analytics.model.UserParameter
import com.lansafen.mobile.features.analytics.name
import com.lansafen.mobile.features.analytics.parameters
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseAnalyticsManagerImpl : FirebaseAnalyticsManager {

    /**
     * Null until the first enable.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun enable(context: Context) {
        // The instance is fetched once and kept, so later enables only switch collection back on.
        val analytics = firebaseAnalytics ?: FirebaseAnalytics.getInstance(context).also { firebaseAnalytics = it }
        analytics.setAnalyticsCollectionEnabled(true)
    }

    override fun disable() {
        firebaseAnalytics?.setAnalyticsCollectionEnabled(false)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        firebaseAnalytics?.logEvent(event.eventName, event.parameters.toBundle())
    }

    override fun reset() {
        firebaseAnalytics?.apply {
            setUserId(null)
            resetAnalyticsData()
        }
    }

    /**
     * Added to the default parameters Firebase already holds.
     */
    override fun setDefaultEventParameter(parameter: DefaultEventParameter) {
        firebaseAnalytics?.setDefaultEventParameters(Bundle().apply { putString(parameter.name, parameter.value) })
    }

    override fun setUserParameter(parameter: UserParameter) {
        // Without an instance, user parameters are dropped rather than kept for a later enable.
        val analytics = firebaseAnalytics ?: return
        when (parameter) {
            is UserParameter.CustomerId -> analytics.setUserId(parameter.value)
            // An e-mail address is personal data, which Firebase user properties must not hold.
            is UserParameter.Email -> Unit
            else -> analytics.setUserProperty(parameter.name, parameter.value)
        }
    }

    /**
     * Booleans are sent as the strings "true" or "false". An items list becomes an array of nested
     * bundles, one for each item map, and values of any other type are skipped. For example,
     * {"value": 9.5, "items": [item]} gives a double and a one-element parcelable array.
     */
    private fun Map<String, Any>.toBundle(): Bundle = Bundle().also { bundle ->
        forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Double -> bundle.putDouble(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putString(key, value.toString())
                is List<*> -> bundle.putParcelableArray(
                    key,
                    value.filterIsInstance<Map<String, Any>>().map { it.toBundle() }.toTypedArray(),
                )
            }
        }
    }
}
