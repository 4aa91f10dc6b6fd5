/*
 * Pairs a customer id with a token, both as non-null strings.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

data class CustomerData(
    val customerId: String,
    val token: String
)
