/*
 * Nullable result of verifying a social-connect token, with optional customer data.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

data class TokenVerificationResponseRemote(
    val status: Int?,
    val message: String?,
    val customerData: CustomerData?,
)
