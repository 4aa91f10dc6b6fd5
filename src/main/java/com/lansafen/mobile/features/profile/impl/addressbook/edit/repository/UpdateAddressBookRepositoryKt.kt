/*
 * Converts the edit form input into the remote address payload. Missing text fields become empty
 * strings, and the single address line is wrapped in a one-element list. Both the billing and
 * delivery flags come from isDefaultAddress, with null counting as false. shipToPackStation
 * becomes 1 only when true, otherwise 0.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.repository

import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressBookInput
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressItemRemote

fun EditAddressBookInput.toAddressItemRemote(): AddressItemRemote =
    AddressItemRemote(
        id = id ?: "",
        prefix = prefix.label,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        phone = telephone,
        address = listOf(address ?: ""),
        addressExtra = addressExtra,
        cityName = city ?: "",
        zipCode = zipCode ?: "",
        regionId = region?.id,
        countryCode = country.code,
        isBilling = isDefaultAddress == true,
        isDeliveryAddress = isDefaultAddress == true,
        shipToPackStation = if (shipToPackStation == true) 1 else 0,
        dhlAccount = dhlCustomerNumber
    )
