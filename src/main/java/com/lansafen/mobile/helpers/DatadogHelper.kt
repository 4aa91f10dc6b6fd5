/*
 * Datadog RUM activity tracking settings. The predicate rejects every activity, so no activity is
 * reported as a view. Returning null from getViewName supplies no custom name.
 */
package com.lansafen.mobile.helpers

import android.app.Activity

import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.datadog.android.rum.tracking.ComponentPredicate

internal val isProd = "prod" in arrayOf("prod", "beta", "alpha")

internal val activityViewTrackingStrategy = ActivityViewTrackingStrategy(
    false,
    object : ComponentPredicate<Activity> {
        override fun accept(component: Activity): Boolean = false

        override fun getViewName(component: Activity): String? = null
    },
)
