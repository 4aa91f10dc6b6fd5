/*
 * The read side of consent, with a direct check per service and a flow of later changes.
 */
package com.lansafen.mobile.features.cookie_consent.api

import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService

import kotlinx.coroutines.flow.Flow

interface ConsentProvider {
    fun isServiceEnabled(service: ConsentService): Boolean

    fun getConsentUpdates(): Flow<UserConsentUpdatedEvent>
}
