/*
 * Content reducer that applies the recommendation state given at construction, so each result gets
 * its own instance that can be passed wherever a plain function is expected.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal class SetRecommendationState(
    private val recommendationState: ProductRecommendationState
) : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(content: ProductDetailsState.Content): ProductDetailsState.Content {
        return content.copy(recommendationState = recommendationState)
    }
}
