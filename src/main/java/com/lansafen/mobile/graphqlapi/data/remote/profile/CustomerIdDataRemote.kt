/*
 * Holds a customer's id, customer group id and email, any of which may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

data class CustomerIdDataRemote(
    val customerId: Int?,
    val customerGroupId: Int?,
    val email: String?,
)
