/*
 * One suspending fetch of the whole cart, non-null inside.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface CartRemoteDataSource {
    suspend fun fetchCart(): NetworkResult<CartRemote>
}
