/*
 * Loads product recommendations and pushes the result into the details content. When the last
 * known state was an error, it first shows a loading placeholder. A remote configuration flag
 * picks one of two repositories. The outcome is mapped to Error, Empty or Content. It is stored in
 * recommendationState and emitted through updateProductDetailsContent.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_card.helper.toProductCardItem
import kotlinx.collections.immutable.toImmutableList

internal suspend fun ProductDetailsViewModel.loadProductRecommendation(productId: String) {
    // The loading placeholder is shown only on a retry after an error, so a first load or a reload
    // of existing content never flickers to loading.
    val showedLoading = recommendationState == ProductRecommendationState.Error
    if (showedLoading) {
        updateProductDetailsContent(SetRecommendationLoading)
    }
    val remoteConfigurationState = remoteConfigurationProvider.getRemoteConfiguration()
    // Both repositories receive the same productId, though the newer one takes it as a sku.
    val domainResult = when (remoteConfigurationState.isPdpVersionTwoEnabled) {
        false -> productRecommendationRepository.getProductRecommendations(productId = productId)
        true -> productRecommendationRepositoryNew.getProductRecommendations(sku = productId)
    }
    // A failed or cancelled request both become Error, so the next call shows loading again. A
    // successful but empty list becomes Empty, not Content.
    val state: ProductRecommendationState = when (domainResult) {
        is DomainResult.Error -> {
            ABLogger.errorWithThrowable(
                message = "failed requesting load product recommendations.",
                throwable = domainResult.exception
            )
            ProductRecommendationState.Error
        }

        is DomainResult.Cancelled -> {
            ABLogger.debug("Cancelled request load product recommendations")
            ProductRecommendationState.Error
        }

        is DomainResult.Success -> {
            val items = domainResult.data.map { it.toProductCardItem() }.toImmutableList()
            when (items.isEmpty()) {
                true -> ProductRecommendationState.Empty
                false -> ProductRecommendationState.Content(items = items)
            }
        }
    }
    // Store and emit when the new state differs from the stored one or the loading placeholder is shown.
    if (showedLoading || recommendationState != state) {
        recommendationState = state
        updateProductDetailsContent(SetRecommendationState(state))
    }
}
