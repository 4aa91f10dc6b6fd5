// Stand-in for the Bloomreach Engagement (Exponea) Android SDK (com.exponea.sdk:sdk), which the
// registry does not serve. Only the members the app calls, with the real names. It sends nothing:
// it records what it is given (tracked events, customer ids and properties, push tokens, push
// messages) in the lists below, which a run or test can read.
package com.exponea.sdk

import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.PropertiesList

object Exponea {

    /** One tracked event as the SDK received it, default properties included. */
    data class TrackedEvent(val eventType: String?, val properties: Map<String, Any>, val timestamp: Double?)

    /** One identifyCustomer call. */
    data class IdentifiedCustomer(val ids: Map<String, String?>, val properties: Map<String, Any>)

    val trackedEvents = mutableListOf<TrackedEvent>()
    val identifiedCustomers = mutableListOf<IdentifiedCustomer>()
    val pushTokens = mutableListOf<String>()
    val remoteMessages = mutableListOf<Map<String, String>>()

    var isInitialized: Boolean = false
        private set

    var configuration: ExponeaConfiguration? = null
        private set

    /** Added to every tracked event, as the real SDK does. */
    var defaultProperties: HashMap<String, Any> = hashMapOf()

    fun init(context: Context, configuration: ExponeaConfiguration) {
        this.configuration = configuration
        isInitialized = true
    }

    /** Stops the SDK until the next init; what was recorded stays. */
    fun stopIntegration() {
        isInitialized = false
        configuration = null
    }

    /** Events given before init are dropped, as the real SDK drops them. */
    fun trackEvent(
        properties: PropertiesList,
        timestamp: Double? = System.currentTimeMillis() / 1000.0,
        eventType: String?,
    ) {
        if (!isInitialized) return
        trackedEvents += TrackedEvent(eventType, defaultProperties + properties.properties, timestamp)
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        if (!isInitialized) return
        identifiedCustomers += IdentifiedCustomer(customerIds.ids.toMap(), properties.properties)
    }

    /** Starts a new anonymous customer: later events belong to nobody identified. */
    fun anonymize() {
        if (!isInitialized) return
        identifiedCustomers += IdentifiedCustomer(emptyMap(), emptyMap())
    }

    fun handleNewToken(context: Context, token: String) {
        pushTokens += token
    }

    /**
     * Records the message and answers whether it came from Bloomreach; shows no notification.
     */
    fun handleRemoteMessage(
        applicationContext: Context,
        messageData: Map<String, String>?,
        manager: NotificationManager,
        showNotification: Boolean = true,
    ): Boolean {
        if (messageData == null) return false
        remoteMessages += messageData
        return messageData["source"] == "xnpe_platform"
    }

    /** The stand-in has no app inbox, so there is no button. */
    fun getAppInboxButton(context: Context): View? = null

    /** The stand-in has no in-app content blocks. */
    fun getInAppContentBlocksPlaceholder(placeholderId: String, context: Context): View? = null
}
