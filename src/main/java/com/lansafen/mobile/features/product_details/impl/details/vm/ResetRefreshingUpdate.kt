/*
 * Clears the refreshing flag that RefreshOnPullUpdate sets and leaves the other state unchanged.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal object ResetRefreshingUpdate : (ProductDetailsMavericksState) -> ProductDetailsMavericksState {
    override fun invoke(state: ProductDetailsMavericksState) = state.copy(isRefreshing = false)
}
