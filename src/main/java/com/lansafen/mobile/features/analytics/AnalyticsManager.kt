/*
 * Extends the tracking contract with setup for a possibly null store, and a configuration whose
 * three flags switch each provider on or off.
 */
package com.lansafen.mobile.features.analytics

import android.app.Application
import com.lansafen.mobile.app_config.api.model.ActiveStore

interface AnalyticsManager : Analytics {

    fun initialize(application: Application, store: ActiveStore?)

    fun updateConfiguration(configuration: Configuration)

    data class Configuration(
        val isFirebaseAnalyticsEnabled: Boolean,
        val isBloomreachAnalyticsEnabled: Boolean,
        val isAdjustAnalyticsEnabled: Boolean,
    )
}
