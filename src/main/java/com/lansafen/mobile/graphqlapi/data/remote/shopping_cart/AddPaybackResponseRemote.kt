/*
 * Outcome of adding a Payback code: a success flag and an optional message.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

data class AddPaybackResponseRemote(
    val success: Boolean,
    val message: String?,
)
