/*
 * Declares the suspend operations for loading the address book, choosing a primary address and
 * deleting an address, each reporting its outcome as a DomainResult.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.profile.impl.addressbook.vm.AddressBookItem

interface AddressBookRepository {
    suspend fun getAddressBook(): DomainResult<List<AddressBookItem>>

    suspend fun updatePrimaryAddress(
        addressId: String
    ): DomainResult<Boolean>

    suspend fun removeAddress(
        addressId: String
    ):DomainResult<Boolean>
}
