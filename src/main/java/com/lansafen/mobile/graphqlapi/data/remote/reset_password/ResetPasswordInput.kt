package com.lansafen.mobile.graphqlapi.data.remote.reset_password

/**
 * The address to send the reset mail to, and the store's website and mail template.
 */
data class ResetPasswordInput(
    val email: String,
    val websiteId: Int,
    val template: String
)
