/*
 * Fetches address data through the remote data source and maps each NetworkResult to the matching
 * DomainResult, so Success, Error and Cancelled correspond one to one. Listing also reads the
 * store configuration to supply a default prefix and to resolve countries. The two changing calls
 * pass an address id through and return a Boolean payload.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookItem
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.Prefix
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressBookRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

class AddressBookRepositoryImpl(
    private val remoteDataSource: AddressBookRemoteDataSource,
    private val storeConfigurationProvider: StoreConfigurationProvider
) : AddressBookRepository {
    override suspend fun getAddressBook(): DomainResult<List<AddressBookItem>> {
        // The configuration is read once per call, before the network request, so every item in
        // one list shares the same defaults.
        val storeConfiguration = storeConfigurationProvider.getConfiguration()
        val storePrefixSelectorConfiguration = storeConfiguration.prefixSelectorConfiguration
        val countrySelectorConfiguration = storeConfiguration.countrySelectorConfiguration
        return when (val result = remoteDataSource.getAddressList()) {
            is NetworkResult.Success -> {
                DomainResult.Success(
                    data = result.data.map {
                        // packStationItem is always null here. shipToPackStation is true only when
                        // the remote flag equals exactly 1, so 0 or 2 both give false. A null
                        // dhlAccount becomes an empty string.
                        AddressBookItem(
                            id = it.id,
                            // Falls back to the store's default prefix when the address has none
                            prefix = it.prefix?.let { Prefix(label = it) }
                                ?: storePrefixSelectorConfiguration.default,
                            firstName = it.firstName,
                            lastName = it.lastName,
                            address = it.toAddress(countrySelectorConfiguration),
                            isDeliveryAddress = it.isDeliveryAddress,
                            isBillingAddress = it.isBilling,
                            shipToPackStation = it.shipToPackStation == 1,
                            dhlAccount = it.dhlAccount.orEmpty(),
                            packStationItem = null
                        )
                    }
                )
            }

            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
    }

    override suspend fun updatePrimaryAddress(addressId: String): DomainResult<Boolean> {
        // A successful response with a null payload is reported as Success(false), so callers get
        // false rather than null.
        return when (val result =
            remoteDataSource.setDefaultShippingAddress(addressId = addressId)) {
            is NetworkResult.Success -> DomainResult.Success(data = result.data ?: false)
            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
    }

    override suspend fun removeAddress(addressId: String): DomainResult<Boolean> {
        // The string id is converted with toInt, so a non-numeric id throws NumberFormatException
        // before any request is made. Unlike updatePrimaryAddress, the success payload is passed
        // through unchanged.
        return when (val result = remoteDataSource.removeAddress(addressId.toInt())) {
            is NetworkResult.Success -> DomainResult.Success(data = result.data)
            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
    }
}
