package com.lansafen.mobile.features.cookie_consent.impl

import com.lansafen.mobile.features.cookie_consent.api.model.UserConsent

/**
 * The write side of the consent state; ConsentProvider is the read side.
 */
interface ConsentManager {
    suspend fun updateConsent(consent: UserConsent)
}
