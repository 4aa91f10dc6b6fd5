/*
 * Bulk add-to-cart outcome: mapped error kinds plus an overall success flag.
 */
package com.lansafen.mobile.features.cart_manager.impl.model

import com.lansafen.mobile.features.cart_manager.api.model.AddAllToCartError

data class AddAllToCartResponse(
    val errors: List<AddAllToCartError>,
    val success: Boolean
)
