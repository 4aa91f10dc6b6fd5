/*
 * One on/off flag per service; ConsentManagerImpl maps each ConsentService entry to one of these
 * fields, so a new service needs both a field and a branch.
 */
package com.lansafen.mobile.features.cookie_consent.api.model

data class UserConsent(
    val isFirebaseCrashlyticsEnabled: Boolean,
    val isFacebookSdkEnabled: Boolean,
    val isAmazonSdkEnabled: Boolean,
    val isYoutubeServiceEnabled: Boolean,
    val isFirebaseAnalyticsEnabled: Boolean,
    val isBloomreachAnalyticsEnabled: Boolean,
    val isAdjustAnalyticsEnabled: Boolean,
    val isDatadogTrackingEnabled: Boolean,
    val isFirebaseAbTestingEnabled: Boolean,
    val isGoogleAdsEnabled: Boolean,
    val isGoogleAdsRemarketingEnabled: Boolean
)
