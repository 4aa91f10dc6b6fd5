/*
 * Records the SKU from the current state as a seen product, updates its in-stock status and loads
 * its details, sending each result to the failure or loaded handler. A remote configuration flag
 * picks either a database-backed flow or a single repository call.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_details.impl.details.helpers.toDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ProductDetailsViewModel.loadProductDetailsContent(refresh: Boolean) {
    productUrl = awaitState().productSku
    seenProductsManager.addSeenProduct(sku = productUrl)
    inStockSubscriptionManager.updateInStock(productUrl)

    // Null when the presale list is missing or no entry has this SKU.
    presaleProduct = remoteConfigurationProvider.getRemoteConfiguration().presaleProductDeliveryInfo?.products?.find {
        it?.sku == productUrl
    }

    if (remoteConfigurationProvider.getRemoteConfiguration().isPdpVersionTwoEnabled) {
        // Cancel a still running product request before starting a new one
        if (stateJob?.isActive == true) {
            stateJob?.cancel()
        }
        // The job is stored in stateJob so the next call can cancel it, and cancelling it also
        // stops the flow collection.
        stateJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // collectLatest stops handling an older emission as soon as a newer one arrives.
                productRepositoryWithDatabase.getProduct(productUrl, refresh).collectLatest { domainResult ->
                    withContext(Dispatchers.Default) {
                        when (domainResult) {
                            is DomainResult.Error -> onProductDetailsLoadFailure(domainResult.exception)
                            is DomainResult.Success -> handleProductDetailsLoaded(domainResult.data.toDetails())
                            is DomainResult.Cancelled -> ABLogger.debug("Cancelled request load product details")
                        }
                    }
                }
            }
        }
    } else {
        // This single call suspends the caller until one result arrives.
        when (val result = productDetailsRepository.getProductDetails(productUrl)) {
            is DomainResult.Error -> onProductDetailsLoadFailure(result.exception)
            is DomainResult.Success -> handleProductDetailsLoaded(result.data)
            is DomainResult.Cancelled -> ABLogger.debug("Cancelled request load product details")
        }
    }
}
