/*
 * Holds a token verification result with the same four fields as the social-connect response.
 */
package com.lansafen.mobile.features.social_manager.impl.model

data class TokenVerificationResponse(
    val status: VerificationStatus,
    val message: String,
    val customerId: String,
    val token: String,
)
