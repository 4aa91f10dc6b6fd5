/*
 * Implements the address book repository by calling one remote source per operation and
 * translating each NetworkResult into the matching DomainResult, with Error and Cancelled passing
 * their exception through unchanged. Pack station lookups are mapped field by field into
 * PackStationItem. Add and update both convert the input with toAddressItemRemote and discard the
 * response body, so they report only Unit on success.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.edit.address.PackStationAddress
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressBookInput
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddAddressService
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.EditAddressService
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.PackStationRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

class UpdateAddressBookRepositoryImpl(
    private val addAddressService: AddAddressService,
    private val editAddressService: EditAddressService,
    private val packStationRemoteDataSource: PackStationRemoteDataSource
) : UpdateAddressBookRepository {
    /**
     * A null success payload stays null rather than becoming an empty list, so callers must handle
     * both null and an empty list.
     */
    override suspend fun loadPackStationList(zipCode: String, cityName: String): DomainResult<List<PackStationItem>?> =
        when (val packStations = packStationRemoteDataSource.fetchPackStations(postcode = zipCode, city = cityName)) {
            is NetworkResult.Success -> DomainResult.Success(
                data = packStations.data?.map {
                    PackStationItem(
                        id = it.id,
                        address = PackStationAddress(
                            street = it.address.street,
                            streetNumber = it.address.streetNumber,
                            postalCode = it.address.postalCode,
                            city = it.address.city
                        )
                    )
                }
            )

            is NetworkResult.Error -> DomainResult.Error(packStations.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(packStations.exception)
        }

    /**
     * Creates a new entry through addAddressService; whatever the service returns on success is
     * dropped, so callers learn only that the call succeeded.
     */
    override suspend fun addAddressBookItem(addressBookItem: EditAddressBookInput): DomainResult<Unit> =
        when (val addressItem = addAddressService.addAddress(addressBookItem.toAddressItemRemote())) {
            is NetworkResult.Success -> DomainResult.Success(Unit)
            is NetworkResult.Error -> DomainResult.Error(addressItem.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(addressItem.exception)
        }

    /**
     * Uses the same translation as addAddressBookItem but sends to editAddressService; the entry
     * is identified by the input's id, which toAddressItemRemote turns into an empty string when
     * it is null.
     */
    override suspend fun updateAddressBookItem(addressBookItem: EditAddressBookInput): DomainResult<Unit> =
        when (val addressItem = editAddressService.editAddress(addressBookItem.toAddressItemRemote())) {
            is NetworkResult.Success -> DomainResult.Success(Unit)
            is NetworkResult.Error -> DomainResult.Error(addressItem.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(addressItem.exception)
        }
}
