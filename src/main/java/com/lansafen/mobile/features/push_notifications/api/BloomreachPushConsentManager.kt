/*
 * Declares push consent operations: request a prompt, observe prompt events, then record or resend
 * consent.
 */
package com.lansafen.mobile.features.push_notifications.api

import kotlinx.coroutines.flow.Flow

interface BloomreachPushConsentManager {
    fun requestPushConsent()
    fun getEvents(): Flow<PushConsentEvent>
    fun setConsent(accepted: Boolean)
    fun syncConsent()
}
