/*
 * Wraps a content transform as a state callback: the transform runs only when the view state is
 * Content, any other view state is written back unchanged, and the result goes through
 * setViewState.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal class UpdateProductDetailsContent(
    private val viewModel: ProductDetailsViewModel,
    private val function: (ProductDetailsState.Content) -> ProductDetailsState.Content
) : (ProductDetailsMavericksState) -> Unit {
    override fun invoke(state: ProductDetailsMavericksState) {
        val viewState = if (state.viewState is ProductDetailsState.Content) {
            function(state.viewState)
        } else {
            state.viewState
        }
        viewModel.setViewState { copy(viewState = viewState) }
    }
}
