/*
 * Sends analytics to Bloomreach through the Exponea SDK. initialize keeps the application and the
 * active store, and enable starts the SDK with them. Events go out with the shared name and
 * parameter map. Each user parameter identifies the customer and sets one property.
 */
package com.lansafen.mobile.features.analytics.bloomreach

import android.app.Application
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.analytics.eventName
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.DefaultEventParameter
import com.lansafen.mobile.features.analytics.model.UserParameter
import com.lansafen.mobile.features.analytics.name
import com.lansafen.mobile.features.analytics.parameters
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.PropertiesList

/**
 * The SDK starts only on enable, that is once the user has consented.
 */
internal class BloomreachAnalyticsManagerImpl : BloomreachAnalyticsManager {

    private companion object {
        const val PROJECT_TOKEN = "<BLOOMREACH_PROJECT_TOKEN>"
        const val AUTHORIZATION = "Token <BLOOMREACH_API_KEY>"
        const val STORE_PROPERTY = "store"
        const val REGISTERED_ID = "registered"
    }

    private var application: Application? = null
    private var store: ActiveStore? = null

    override fun initialize(application: Application, store: ActiveStore?) {
        this.application = application
        this.store = store
    }

    override fun enable() {
        val application = application ?: return
        // Exponea.isInitialized makes enable a one-time start, so a second call does not set the
        // store property again.
        if (Exponea.isInitialized) return
        Exponea.init(application, ExponeaConfiguration(projectToken = PROJECT_TOKEN, authorization = AUTHORIZATION))
        // Every event then carries the store code under "store"; with no active store the property
        // stays unset.
        store?.let { Exponea.defaultProperties[STORE_PROPERTY] = it.code }
    }

    override fun disable() {
        if (Exponea.isInitialized) Exponea.stopIntegration()
    }

    override fun trackEvent(event: AnalyticsEvent) {
        Exponea.trackEvent(properties = PropertiesList(event.parameters), eventType = event.eventName)
    }

    override fun reset() {
        Exponea.anonymize()
    }

    override fun setDefaultEventParameter(parameter: DefaultEventParameter) {
        // Overwrites any earlier value, as the default properties are keyed by parameter name.
        Exponea.defaultProperties[parameter.name] = parameter.value
    }

    override fun setUserParameter(parameter: UserParameter) {
        val customerIds = CustomerIds()
        // Only a customer id becomes the registered id; any other parameter identifies with empty
        // ids and sets just its property.
        if (parameter is UserParameter.CustomerId) {
            customerIds.withId(REGISTERED_ID, parameter.value)
        }
        Exponea.identifyCustomer(customerIds, PropertiesList(mapOf(parameter.name to parameter.value)))
    }
}
