/*
 * Reducer that replaces the view state with Loading, dropping any shown content or error.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal object SetLoadingState : (ProductDetailsMavericksState) -> ProductDetailsMavericksState {
    override fun invoke(state: ProductDetailsMavericksState): ProductDetailsMavericksState {
        return state.copy(viewState = ProductDetailsState.Loading)
    }
}
