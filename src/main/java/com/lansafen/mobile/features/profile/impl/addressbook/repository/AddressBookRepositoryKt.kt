package com.lansafen.mobile.features.profile.impl.addressbook.repository

import com.lansafen.mobile.features.profile.impl.profile.vm.Address
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressItemRemote

/**
 * Example: address lines ["A", "B"] become " B A", with a leading space.
 */
fun AddressItemRemote.toAddress(
    countrySelectorConfiguration: CountrySelectorConfiguration
): Address = Address(
    id = id,
    // Joins the address lines, starting from the last one
    address = address.foldRight("") { elem, acc -> "$acc $elem" },
    addressExtra = addressExtra,
    cityName = cityName,
    country = countrySelectorConfiguration.options.firstOrNull {
        // A country code that matches no option falls back to the store's default country.
        it.code == countryCode
    } ?: countrySelectorConfiguration.defaultCountry,
    zipcode = zipCode,
    phone = phone
)
