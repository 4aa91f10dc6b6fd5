package com.lansafen.mobile.features.cookie_consent.api.model

/**
 * The services the consent banner asks about, one per flag of UserConsent and in the same order.
 */
enum class ConsentService {
    FIREBASE_CRASHLYTICS,
    FACEBOOK_SDK,
    AMAZON_SDK,
    YOUTUBE_SERVICE,
    FIREBASE_ANALYTICS,
    BLOOMREACH_ANALYTICS,
    ADJUST_ANALYTICS,
    DATADOG_TRACKING,
    FIREBASE_AB_TESTING,
    GOOGLE_ADS,
    GOOGLE_ADS_REMARKETING
}
