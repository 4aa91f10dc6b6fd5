/*
 * Content reducer that marks only the recommendations section as loading and leaves the rest of
 * the content as it was.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal object SetRecommendationLoading : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(content: ProductDetailsState.Content): ProductDetailsState.Content {
        return content.copy(recommendationState = ProductRecommendationState.Loading)
    }
}
