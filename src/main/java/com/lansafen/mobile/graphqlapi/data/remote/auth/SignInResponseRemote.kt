/*
 * Sign-in outcome; both the signed-in flag and the customer id may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

data class SignInResponseRemote(
    val isUserSignedIn: Boolean?,
    val customerId: Int?
)
