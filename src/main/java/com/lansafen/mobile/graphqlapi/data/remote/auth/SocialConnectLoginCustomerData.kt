/*
 * Customer id and token from a social-connect login, both non-null strings.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

data class SocialConnectLoginCustomerData(
    val customerId: String,
    val token: String
)
