/*
 * Holds a social-connect login result: verification status, message, customer id and token.
 */
package com.lansafen.mobile.features.social_manager.impl.model

data class SocialConnectLoginResponse(
    val status: VerificationStatus,
    val message: String,
    val customerId: String,
    val token: String,
)
