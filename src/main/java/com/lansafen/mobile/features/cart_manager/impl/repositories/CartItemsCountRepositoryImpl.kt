/*
 * Reads the cart item count from a remote data source and turns its network result into a domain
 * result. The count or exception is carried over unchanged.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartItemsCountRemoteDataSource

internal class CartItemsCountRepositoryImpl(
    private val remoteDataSource: CartItemsCountRemoteDataSource
) : CartItemsCountRepository {
    override suspend fun getCartItemsCount(): DomainResult<Int> {
        // Cancellation keeps its own branch, so callers can tell an aborted fetch from a failed
        // one.
        return when (val networkResult = remoteDataSource.fetchCartItemsCount()) {
            is NetworkResult.Error -> DomainResult.Error(networkResult.exception)
            is NetworkResult.Success -> DomainResult.Success(networkResult.data)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(networkResult.exception)
        }
    }

}
