/*
 * Maps the Double from fetchLeftForFreeShipment onto a DomainResult, keeping success, error and
 * cancellation apart and passing the payload or exception through unchanged.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.LeftForFreeShipmentRemoteDataSource

class LeftForFreeShipmentRepositoryImpl(
    private val remoteDataSource: LeftForFreeShipmentRemoteDataSource
) : LeftForFreeShipmentRepository {

    override suspend fun getLeftForFreeShipment(): DomainResult<Double> {
        // The when has no else branch, so each NetworkResult case must be matched here.
        return when (val result = remoteDataSource.fetchLeftForFreeShipment()) {
            is NetworkResult.Success -> DomainResult.Success(result.data)
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}
