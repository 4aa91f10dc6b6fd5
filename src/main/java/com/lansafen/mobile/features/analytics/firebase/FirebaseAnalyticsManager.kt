package com.lansafen.mobile.features.analytics.firebase

import android.content.Context
import com.lansafen.mobile.features.analytics.Analytics

/**
 * Firebase needs no store; enable takes the context instead of an initialize call.
 */
interface FirebaseAnalyticsManager : Analytics {

    fun enable(context: Context)

    fun disable()
}
