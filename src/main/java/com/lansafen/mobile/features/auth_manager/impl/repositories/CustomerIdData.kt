/*
 * Domain copy of a customer's id, group id and email; any field may be null.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

data class CustomerIdData(
    val customerId: Int?,
    val customerGroupId: Int?,
    val email: String?
)
