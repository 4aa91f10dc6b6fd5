/*
 * Adds store setup, plus enable and disable switches that the manager calls when the Bloomreach
 * flag changes.
 */
package com.lansafen.mobile.features.analytics.bloomreach

import android.app.Application
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.analytics.Analytics

interface BloomreachAnalyticsManager : Analytics {

    fun initialize(application: Application, store: ActiveStore?)

    fun disable()

    fun enable()
}
