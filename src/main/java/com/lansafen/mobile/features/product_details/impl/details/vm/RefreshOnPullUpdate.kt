/*
 * Marks the state as refreshing for a pull-to-refresh and copies everything else.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal object RefreshOnPullUpdate : (ProductDetailsMavericksState) -> ProductDetailsMavericksState {
    override fun invoke(state: ProductDetailsMavericksState) = state.copy(isRefreshing = true)
}
