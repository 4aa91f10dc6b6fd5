package com.lansafen.mobile.features.profile.impl.addressbook.edit.repository

import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressBookInput
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressItemRemote

/**
 * Missing text becomes "". A null address still sends one element, [""]. A null flag counts as
 * false, and both default flags follow isDefaultAddress.
 */
fun EditAddressBookInput.toAddressItemRemote(): AddressItemRemote =
    AddressItemRemote(
        addressId = addressId ?: "",
        prefix = prefix.value,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        telephone = telephone,
        addresses = listOf(address ?: ""),
        addressExtra = addressExtra,
        city = city ?: "",
        postcode = zipCode ?: "",
        regionId = region?.id,
        countryCode = country.code,
        defaultBilling = isDefaultAddress == true,
        defaultShipping = isDefaultAddress == true,
        selected_dhl_account = if (shipToPackStation == true) 1 else 0,
        packstation_customernumber = dhlCustomerNumber
    )
