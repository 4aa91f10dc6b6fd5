/*
 * Sign-in outcome: a non-null signed-in flag plus a customer id that may be null.
 */
package com.lansafen.mobile.features.auth_manager.impl.model

data class SignInResponse(
    val isUserSignedIn: Boolean,
    val customerId: Int?
)
