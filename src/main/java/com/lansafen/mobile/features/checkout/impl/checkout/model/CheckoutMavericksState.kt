/*
 * Holds checkout screen state: only whether an app review was triggered.
 */
package com.lansafen.mobile.features.checkout.impl.checkout.model

import com.airbnb.mvrx.MavericksState

internal data class CheckoutMavericksState(val triggerAppReview: Boolean = false) : MavericksState
