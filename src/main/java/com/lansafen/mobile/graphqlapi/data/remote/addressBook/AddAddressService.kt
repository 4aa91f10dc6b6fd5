/*
 * Adds an address remotely; the result carries Unit, so only the outcome of the call matters.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface AddAddressService {
    suspend fun addAddress(remoteContact: AddressItemRemote): NetworkResult<Unit>
}
