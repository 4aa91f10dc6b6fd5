/*
 * Declares the address-book network operations: listing addresses, removing one by Int id, and
 * setting the default shipping address by String id.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface AddressBookRemoteDataSource {

    suspend fun getAddressList(): NetworkResult<List<AddressItemRemote>>

    suspend fun removeAddress(addressId: Int): NetworkResult<Boolean>

    suspend fun setDefaultShippingAddress(addressId: String): NetworkResult<Boolean?>
}
