package com.lansafen.mobile.features.social_manager.api.model

/**
 * The social sign-in providers the login panels offer.
 */
enum class SocialType {
    FACEBOOK,
    AMAZON,
    PAYPAL,
}
