package com.lansafen.mobile.features.social_manager.impl.model

/**
 * What the PayPal sign-in reports to the login panels.
 */
enum class PayPalLoginEvent {
    PAYPAL_IN_PROGRESS,
    PAYPAL_SUCCESS,
    PAYPAL_CANCEL,
    PAYPAL_ERROR,
}
