/*
 * Wraps a new UserConsent so it can be sent on a flow of updates.
 */
package com.lansafen.mobile.features.cookie_consent.api

import com.lansafen.mobile.features.cookie_consent.api.model.UserConsent

data class UserConsentUpdatedEvent(
    val userConsent: UserConsent
)
