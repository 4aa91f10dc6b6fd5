/*
 * Defines the events a consent manager emits; only a prompt request exists.
 */
package com.lansafen.mobile.features.push_notifications.api

sealed interface PushConsentEvent {
    data object RequestPushConsent : PushConsentEvent
}
