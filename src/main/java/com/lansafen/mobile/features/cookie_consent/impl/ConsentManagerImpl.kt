/*
 * Keeps the current consent in memory and broadcasts each change. updateConsent replaces the
 * stored UserConsent and then emits it, isServiceEnabled reads the stored value, and
 * getConsentUpdates exposes the flow as read-only.
 */
package com.lansafen.mobile.features.cookie_consent.impl

import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.UserConsentUpdatedEvent
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.cookie_consent.api.model.UserConsent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class ConsentManagerImpl : ConsentProvider, ConsentManager {

    /**
     * It has no replay and no buffer, so emit suspends until every current collector takes the
     * event, and a collector that joins later never sees earlier updates.
     */
    private val sharedEvents = MutableSharedFlow<UserConsentUpdatedEvent>()

    private val consentFlow = sharedEvents.asSharedFlow()

    /**
     * Every service reads as disabled until the first updateConsent call.
     */
    private var consent: UserConsent = UserConsent(false, false, false, false, false, false, false, false, false, false, false)

    override fun getConsentUpdates(): Flow<UserConsentUpdatedEvent> {
        return consentFlow
    }

    override fun isServiceEnabled(service: ConsentService): Boolean {
        // This when has no else branch, so a new ConsentService entry will not compile until it is
        // mapped here.
        return when (service) {
            ConsentService.FIREBASE_CRASHLYTICS -> consent.isFirebaseCrashlyticsEnabled
            ConsentService.FACEBOOK_SDK -> consent.isFacebookSdkEnabled
            ConsentService.AMAZON_SDK -> consent.isAmazonSdkEnabled
            ConsentService.YOUTUBE_SERVICE -> consent.isYoutubeServiceEnabled
            ConsentService.FIREBASE_ANALYTICS -> consent.isFirebaseAnalyticsEnabled
            ConsentService.BLOOMREACH_ANALYTICS -> consent.isBloomreachAnalyticsEnabled
            ConsentService.ADJUST_ANALYTICS -> consent.isAdjustAnalyticsEnabled
            ConsentService.DATADOG_TRACKING -> consent.isDatadogTrackingEnabled
            ConsentService.FIREBASE_AB_TESTING -> consent.isFirebaseAbTestingEnabled
            ConsentService.GOOGLE_ADS -> consent.isGoogleAdsEnabled
            ConsentService.GOOGLE_ADS_REMARKETING -> consent.isGoogleAdsRemarketingEnabled
        }
    }

    override suspend fun updateConsent(consent: UserConsent) {
        // The value is stored before the event is emitted, so a collector that calls
        // isServiceEnabled already sees it.
        this.consent = consent
        sharedEvents.emit(UserConsentUpdatedEvent(consent))
    }
}
