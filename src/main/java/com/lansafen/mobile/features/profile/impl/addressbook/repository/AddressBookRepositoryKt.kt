/*
 * Converts a remote address item into the profile Address model, resolving its country code
 * against the store's country options.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.repository

import com.lansafen.mobile.features.profile.impl.profile.vm.Address
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressItemRemote

/**
 * Example: address lines ["A", "B"] become "A B".
 */
fun AddressItemRemote.toAddress(
    countrySelectorConfiguration: CountrySelectorConfiguration
): Address = Address(
    id = id,
    // Joins the address lines in order
    address = address.joinToString(" "),
    addressExtra = addressExtra,
    cityName = cityName,
    country = countrySelectorConfiguration.options.firstOrNull {
        // A code that matches no option falls back to the configuration's default country. When
        // codes are duplicated, the first listed option wins.
        it.code == countryCode
    } ?: countrySelectorConfiguration.default,
    zipcode = zipCode,
    phone = phone
)
