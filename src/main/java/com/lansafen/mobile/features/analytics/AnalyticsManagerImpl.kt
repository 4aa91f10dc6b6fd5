/*
 * Sends analytics calls to whichever providers the current configuration enables, holding that
 * enabled set in activeAnalytics. updateConfiguration compares each flag with the previous
 * configuration, enables or disables only the providers whose flag changed, and then replays the
 * stored user and default event parameters. trackEvent and the setters reach only the providers
 * that are active when they are called. Events sent before the first updateConfiguration therefore
 * reach no provider.
 */
package com.lansafen.mobile.features.analytics

import android.app.Application
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.analytics.adjust.AdjustAnalyticsManager
import com.lansafen.mobile.features.analytics.bloomreach.BloomreachAnalyticsManager
import com.lansafen.mobile.features.analytics.firebase.FirebaseAnalyticsManager
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.DefaultEventParameter
import com.lansafen.mobile.features.analytics.model.UserParameter
import com.lansafen.mobile.features.push_notifications.api.BloomreachPushConsentManager

internal class AnalyticsManagerImpl(
    private val application: Application,
    private val firebaseAnalytics: FirebaseAnalyticsManager,
    private val bloomreachAnalytics: BloomreachAnalyticsManager,
    private val adjustAnalytics: AdjustAnalyticsManager,
    private val bloomreachPushConsent: BloomreachPushConsentManager,
) : AnalyticsManager {

    /**
     * This is null until the first update, so every flag counts as changed then: null != false, so
     * a provider starting disabled still gets disable() called.
     */
    private var configuration: AnalyticsManager.Configuration? = null

    /**
     * Providers are added or removed only on a flag change, so a provider is never in the set
     * twice.
     */
    private var activeAnalytics: Set<Analytics> = emptySet()
    /**
     * These are stored so a later configuration update can pass them to providers that were
     * enabled afterwards. Equal parameters are stored once.
     */
    private var userParameters: Set<UserParameter> = emptySet()
    private var defaultEventParameters: Set<DefaultEventParameter> = emptySet()

    override fun initialize(application: Application, store: ActiveStore?) {
        bloomreachAnalytics.initialize(application, store)
        adjustAnalytics.initialize(application, store)
    }

    /**
     * Clears the stored user parameters but keeps the default event parameters, which later
     * updates still replay.
     */
    override fun reset() {
        userParameters = emptySet()
        activeAnalytics.forEach { it.reset() }
    }

    override fun updateConfiguration(configuration: AnalyticsManager.Configuration) {
        val prevConfiguration = this.configuration

        // Firebase
        val prevFirebaseEnabled = prevConfiguration?.isFirebaseAnalyticsEnabled
        if (prevFirebaseEnabled != configuration.isFirebaseAnalyticsEnabled) {
            if (configuration.isFirebaseAnalyticsEnabled) {
                firebaseAnalytics.enable(application.applicationContext)
                activeAnalytics += firebaseAnalytics
            } else {
                activeAnalytics -= firebaseAnalytics
                firebaseAnalytics.disable()
            }
        }

        // Bloomreach
        val prevBloomreachEnabled = prevConfiguration?.isBloomreachAnalyticsEnabled
        if (prevBloomreachEnabled != configuration.isBloomreachAnalyticsEnabled) {
            if (configuration.isBloomreachAnalyticsEnabled) {
                // Consent is requested before Bloomreach is enabled. When it is disabled, consent
                // is set to false before the provider is removed and disabled.
                bloomreachPushConsent.requestPushConsent()
                bloomreachAnalytics.enable()
                activeAnalytics += bloomreachAnalytics
            } else {
                bloomreachPushConsent.setConsent(false)
                activeAnalytics -= bloomreachAnalytics
                bloomreachAnalytics.disable()
            }
        }
        // Adjust
        val prevAdjustEnabled = prevConfiguration?.isAdjustAnalyticsEnabled
        if (prevAdjustEnabled != configuration.isAdjustAnalyticsEnabled) {
            if (configuration.isAdjustAnalyticsEnabled) {
                adjustAnalytics.enable()
                activeAnalytics += adjustAnalytics
            } else {
                activeAnalytics -= adjustAnalytics
                adjustAnalytics.disable()
            }
        }

        // The new configuration is saved before the replay, so the next update compares its flags
        // against these.
        this.configuration = configuration
        // The replay runs through the public setters. Each item goes back into its set unchanged
        // and is sent to every active provider, including providers that already had it.
        userParameters.forEach { setUserParameter(it) }
        defaultEventParameters.forEach { setDefaultEventParameter(it) }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        activeAnalytics.forEach { it.trackEvent(event) }
    }

    /**
     * The parameter is stored even when no provider is active, so it is applied once a provider is
     * enabled.
     */
    override fun setDefaultEventParameter(parameter: DefaultEventParameter) {
        defaultEventParameters += parameter
        activeAnalytics.forEach { it.setDefaultEventParameter(parameter) }
    }

    override fun setUserParameter(parameter: UserParameter) {
        userParameters += parameter
        activeAnalytics.forEach { it.setUserParameter(parameter) }
    }
}
