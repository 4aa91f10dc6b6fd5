/*
 * Holds one returned product's nullable return id and its name, as listed on a return slip.
 */
package com.lansafen.mobile.features.orders.impl.model

data class ReturnedProduct(
    val returnId: Int?,
    val name: String?,
)
