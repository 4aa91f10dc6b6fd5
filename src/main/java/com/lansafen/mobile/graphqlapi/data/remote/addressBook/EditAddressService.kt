/*
 * Declares the suspending call that sends an edited address and reports only success or failure.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface EditAddressService {
    suspend fun editAddress(remoteContact: AddressItemRemote): NetworkResult<Unit>
}
