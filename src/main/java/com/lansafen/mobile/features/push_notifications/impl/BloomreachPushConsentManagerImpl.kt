/*
 * Stores the user's push consent choice in shared preferences, reports it to Exponea as a
 * "consent" event, and relays requests for a consent prompt to collectors of a shared flow.
 * setConsent reports and saves only when the choice differs from the stored one, while syncConsent
 * resends the stored choice unconditionally. Prompt requests are emitted from a background
 * coroutine, so the caller never waits for a collector.
 */
package com.lansafen.mobile.features.push_notifications.impl

import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.features.push_notifications.api.BloomreachPushConsentManager
import com.lansafen.mobile.features.push_notifications.api.PushConsentEvent
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class BloomreachPushConsentManagerImpl(
    private val preferences: SharedPreferencesManager,
) : BloomreachPushConsentManager {

    /**
     * With no replay or buffer, emit waits until every current collector takes the event, and with
     * no collector the event is dropped.
     */
    private val eventFlow = MutableSharedFlow<PushConsentEvent>()
    private val consentEvents = eventFlow.asSharedFlow()
    /**
     * Holds the latest emission, so a repeated request replaces one still waiting for collectors.
     */
    private var requestJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Default)

    private companion object {

        private const val WAS_CONSENT_ACCEPTED = "WAS_CONSENT_ACCEPTED"

        private const val CATEGORY_KEY = "category"
        private const val PUSH_NOTIFICATION_CATEGORY_VALUE = "push_notiffication"

        private const val VALID_UNTIL_KEY = "valid_until"
        private const val VALID_UNTIL_VALUE = "unlimited"

        private const val ACTION_KEY = "action"
        private const val ACTION_ACCEPT_VALUE = "accept"
        private const val ACTION_REJECT_VALUE = "reject"

        private const val IDENTIFICATION_TYPE_KEY = "identification_type"
        private const val IDENTIFICATION_TYPE_VALUE = "application"

        private const val CONSENT_EVENT_TYPE = "consent"

        // Does nothing before the SDK is initialized, so that call's choice goes unreported;
        // accepted=true sends action "accept" and false sends "reject".
        private fun trackConsent(accepted: Boolean) {
            if (!Exponea.isInitialized) return

            val action = if (accepted) ACTION_ACCEPT_VALUE else ACTION_REJECT_VALUE

            val properties = hashMapOf(
                CATEGORY_KEY to PUSH_NOTIFICATION_CATEGORY_VALUE,
                VALID_UNTIL_KEY to VALID_UNTIL_VALUE,
                ACTION_KEY to action,
                IDENTIFICATION_TYPE_KEY to IDENTIFICATION_TYPE_VALUE
            )

            Exponea.trackEvent(
                properties = PropertiesList(properties),
                eventType = CONSENT_EVENT_TYPE
            )
        }
    }

    override fun getEvents(): Flow<PushConsentEvent> = consentEvents

    override fun syncConsent() {
        trackConsent(accepted = preferences.getBoolean(WAS_CONSENT_ACCEPTED))
    }

    override fun setConsent(accepted: Boolean) {
        // Repeating the stored value sends nothing, and the value is saved even when trackConsent
        // skipped reporting.
        if (accepted == preferences.getBoolean(WAS_CONSENT_ACCEPTED)) return

        trackConsent(accepted = accepted)
        preferences.saveBoolean(WAS_CONSENT_ACCEPTED, accepted)
    }

    override fun requestPushConsent() {
        if (requestJob?.isActive == true) {
            requestJob?.cancel()
        }

        requestJob = scope.launch {
            eventFlow.emit(PushConsentEvent.RequestPushConsent)
        }
    }
}
