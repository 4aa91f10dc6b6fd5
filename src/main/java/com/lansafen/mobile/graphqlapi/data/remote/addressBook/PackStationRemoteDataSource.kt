/*
 * Declares the suspending lookup of pack stations by postcode and city; a success may still carry
 * a null list.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface PackStationRemoteDataSource {
    suspend fun fetchPackStations(postcode: String, city: String): NetworkResult<List<PackStationRemote>?>
}
