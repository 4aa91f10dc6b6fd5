/*
 * State check that asks the view model to switch to Loading only when the current view state is an
 * error and leaves any other state alone.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

private class ShowLoadingOnError(
    private val viewModel: ProductDetailsViewModel
) : (ProductDetailsMavericksState) -> Unit {
    override fun invoke(state: ProductDetailsMavericksState) {
        if (state.viewState is ProductDetailsState.Error) {
            viewModel.setViewState(SetLoadingState)
        }
    }
}
