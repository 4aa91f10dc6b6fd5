/*
 * One suspending fetch of the amount left for free shipment, as a Double.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface LeftForFreeShipmentRemoteDataSource {
    suspend fun fetchLeftForFreeShipment(): NetworkResult<Double>
}
