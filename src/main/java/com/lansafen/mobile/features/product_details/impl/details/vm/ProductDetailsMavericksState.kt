/*
 * Screen state for one product sku, starting at Loading with no refresh running; the one-argument
 * constructor builds that starting state from the sku alone.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.airbnb.mvrx.MavericksState

data class ProductDetailsMavericksState(
    val productSku: String,
    val viewState: ProductDetailsState = ProductDetailsState.Loading,
    val isRefreshing: Boolean = false
) : MavericksState {
    constructor(productSkuArg: String) : this(
        productSku = productSkuArg,
        viewState = ProductDetailsState.Loading
    )
}
