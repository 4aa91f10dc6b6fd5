/*
 * Social-connect login result; status, message and customer data may each be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

data class SocialConnectLoginResponseRemote(
    val status: Int?,
    val message: String?,
    val customerData: SocialConnectLoginCustomerData?
)
