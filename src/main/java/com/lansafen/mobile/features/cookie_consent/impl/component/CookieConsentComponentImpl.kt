/*
 * Wraps the Usercentrics SDK. loadConsent initialises the SDK once, waits for its ready status,
 * records whether a banner is needed and stores the current consents. initialize then shows the
 * first-layer banner only if that status asked for consent, while showConsentDialog opens the
 * second layer at any time. Each banner answer is mapped by data processor name to a UserConsent
 * and saved through ConsentManager on a main-thread scope. loadConsent must finish before
 * initialize, or no banner appears; reset returns the flags to their starting values.
 */
package com.lansafen.mobile.features.cookie_consent.impl.component

import android.app.Application
import android.content.Context
import com.lansafen.mobile.common.utils.device_info.DeviceInfo
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.cookie_consent.api.component.CookieConsentComponent
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.cookie_consent.api.model.UserConsent
import com.lansafen.mobile.features.cookie_consent.impl.ConsentManager
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsServiceConsent
import kotlin.coroutines.resume
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Collects consent with the Usercentrics banner and hands every answer to ConsentManager.
 */
internal class CookieConsentComponentImpl(
    private val consentManager: ConsentManager,
    private val deviceInfo: DeviceInfo,
    private val application: Application,
) : CookieConsentComponent {

    private companion object {
        const val SETTINGS_ID = "<USERCENTRICS_SETTINGS_ID>"

        /**
         * Each service by its data processor name in the Usercentrics settings.
         */
        val DATA_PROCESSORS = mapOf(
            ConsentService.FIREBASE_CRASHLYTICS to "Firebase Crashlytics",
            ConsentService.FACEBOOK_SDK to "Facebook SDK",
            ConsentService.AMAZON_SDK to "Login with Amazon",
            ConsentService.YOUTUBE_SERVICE to "YouTube Video",
            ConsentService.FIREBASE_ANALYTICS to "Google Analytics for Firebase",
            ConsentService.BLOOMREACH_ANALYTICS to "Bloomreach",
            ConsentService.ADJUST_ANALYTICS to "Adjust",
            ConsentService.DATADOG_TRACKING to "Datadog",
            ConsentService.FIREBASE_AB_TESTING to "Firebase A/B Testing",
            ConsentService.GOOGLE_ADS to "Google Ads",
            ConsentService.GOOGLE_ADS_REMARKETING to "Google Ads Remarketing",
        )
    }

    /**
     * Scope for saving banner answers, because the banner callbacks are not suspending.
     */
    private val scope = MainScope()
    /**
     * Ensures Usercentrics.initialize runs once until reset clears it.
     */
    private var isSdkInitialized = false
    /**
     * Set by loadConsent; initialize shows the first layer only while it is true.
     */
    private var shouldCollectConsent = false
    /**
     * The banner on screen, kept so dismiss can close it; cleared when the user answers.
     */
    private var banner: UsercentricsBanner? = null

    override fun initialize(context: Context) {
        // Before loadConsent has completed, or after the user has answered, this returns without
        // showing anything.
        if (!shouldCollectConsent) return
        banner = UsercentricsBanner(context).apply { showFirstLayer(::onUserResponse) }
    }

    /**
     * Null when the SDK could not be initialised.
     */
    override suspend fun loadConsent(): UserConsent? {
        if (!isSdkInitialized) {
            val options = UsercentricsOptions(
                settingsId = SETTINGS_ID,
                defaultLanguage = deviceInfo.getLocale().language,
            )
            Usercentrics.initialize(application, options)
            isSdkInitialized = true
        }
        // Turns the callback-based isReady into a suspension. On success it resumes with the
        // status; on failure it logs and resumes with null, so loadConsent returns null without
        // changing the flag or the stored consent.
        val status = suspendCancellableCoroutine<UsercentricsReadyStatus?> { continuation ->
            Usercentrics.isReady(
                onSuccess = { continuation.resume(it) },
                onFailure = {
                    ABLogger.errorWithThrowable("Usercentrics initialisation failed", it)
                    continuation.resume(null)
                },
            )
        } ?: return null

        shouldCollectConsent = status.shouldCollectConsent
        val consent = status.consents.toUserConsent()
        // The current consents are stored on every successful load, even when the user has yet to
        // choose in the banner.
        consentManager.updateConsent(consent)
        return consent
    }

    override fun dismiss() {
        banner?.dismiss()
        // Clearing the reference makes a second dismiss do nothing.
        banner = null
    }

    override fun showConsentDialog(context: Context) {
        // Shows the second layer whatever shouldCollectConsent holds, so the user can change
        // choices at any time.
        banner = UsercentricsBanner(context).apply { showSecondLayer(::onUserResponse) }
    }

    /**
     * Forgets the SDK state of this component, so the next loadConsent initialises it again. The
     * user's choices are kept.
     */
    override fun reset() {
        // Closes any open banner before clearing the flags.
        dismiss()
        isSdkInitialized = false
        shouldCollectConsent = false
    }

    /**
     * A null response (banner closed without a choice) changes nothing.
     */
    private fun onUserResponse(response: UsercentricsConsentUserResponse?) {
        // The banner has closed either way, so the reference is dropped even for a null response.
        banner = null
        if (response == null) return
        // After an answer, initialize shows nothing until a later loadConsent sets the flag again.
        shouldCollectConsent = false
        scope.launch { consentManager.updateConsent(response.consents.toUserConsent()) }
    }

    private fun List<UsercentricsServiceConsent>.toUserConsent(): UserConsent {
        // Only services with status true count, matched by exact data processor name. For example,
        // Adjust true and Datadog false set only isAdjustAnalyticsEnabled.
        val accepted = filter { it.status }.map { it.dataProcessor }.toSet()
        // getValue throws for a ConsentService missing from DATA_PROCESSORS, so every enum
        // constant needs an entry.
        fun isAccepted(service: ConsentService) = DATA_PROCESSORS.getValue(service) in accepted

        return UserConsent(
            isFirebaseCrashlyticsEnabled = isAccepted(ConsentService.FIREBASE_CRASHLYTICS),
            isFacebookSdkEnabled = isAccepted(ConsentService.FACEBOOK_SDK),
            isAmazonSdkEnabled = isAccepted(ConsentService.AMAZON_SDK),
            isYoutubeServiceEnabled = isAccepted(ConsentService.YOUTUBE_SERVICE),
            isFirebaseAnalyticsEnabled = isAccepted(ConsentService.FIREBASE_ANALYTICS),
            isBloomreachAnalyticsEnabled = isAccepted(ConsentService.BLOOMREACH_ANALYTICS),
            isAdjustAnalyticsEnabled = isAccepted(ConsentService.ADJUST_ANALYTICS),
            isDatadogTrackingEnabled = isAccepted(ConsentService.DATADOG_TRACKING),
            isFirebaseAbTestingEnabled = isAccepted(ConsentService.FIREBASE_AB_TESTING),
            isGoogleAdsEnabled = isAccepted(ConsentService.GOOGLE_ADS),
            isGoogleAdsRemarketingEnabled = isAccepted(ConsentService.GOOGLE_ADS_REMARKETING),
        )
    }
}
