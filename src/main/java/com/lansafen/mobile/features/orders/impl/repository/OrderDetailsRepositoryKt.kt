/*
 * Converts a remote address into the domain Address, resolving its country code against the store
 * configuration's country selector options.
 */
@file:JvmName("OrderDetailsRepositoryKt")

package com.lansafen.mobile.features.orders.impl.repository

import com.lansafen.mobile.features.orders.impl.model.Address
import com.lansafen.mobile.features.store_config.model.StoreConfiguration
import com.lansafen.mobile.graphqlapi.data.remote.order_details.AddressRemote

fun AddressRemote.toAddress(
    storeConfiguration: StoreConfiguration
): Address {
    // The address parts are joined in order with no separator, so ["Main St", "5"] gives "Main
    // St5". An unmatched country code falls back to the selector's default, and region is always
    // null.
    return Address(
        firstName = firstName,
        lastName = lastName,
        address = address.foldRight("") { part, acc -> "$part$acc" },
        addressExtra = addressExtra,
        cityName = cityName,
        country = storeConfiguration.countrySelectorConfiguration.options.find { country ->
            country.code == countryCode
        } ?: storeConfiguration.countrySelectorConfiguration.default,
        region = null,
        zipcode = zipcode,
        phone = phone
    )
}
