/*
 * Contract for a consent component that is set up with a Context, loads consent (possibly null),
 * and shows, dismisses or resets its dialog.
 */
package com.lansafen.mobile.features.cookie_consent.api.component

import android.content.Context

import com.lansafen.mobile.features.cookie_consent.api.model.UserConsent

interface CookieConsentComponent {
    fun initialize(context: Context)
    suspend fun loadConsent(): UserConsent?
    fun dismiss()
    fun showConsentDialog(context: Context)
    fun reset()
}
