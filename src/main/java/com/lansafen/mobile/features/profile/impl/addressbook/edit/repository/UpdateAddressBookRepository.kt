/*
 * Declares the operations behind editing an address book entry: looking up pack stations for a
 * postcode and city, and creating or updating an entry, each returned as a DomainResult.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressBookInput

interface UpdateAddressBookRepository {
    suspend fun loadPackStationList(zipCode: String, cityName: String): DomainResult<List<PackStationItem>?>
    suspend fun addAddressBookItem(addressBookItem: EditAddressBookInput): DomainResult<Unit>
    suspend fun updateAddressBookItem(addressBookItem: EditAddressBookInput): DomainResult<Unit>
}
