/*
 * Converts a remote profile into the app's Profile model. It picks one address as the default and
 * fills a missing prefix from the store configuration.
 */
package com.lansafen.mobile.features.profile.impl.profile.repository

import com.lansafen.mobile.common.utils.strings.parseDate
import com.lansafen.mobile.features.profile.impl.addressbook.repository.toAddress
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.Prefix
import com.lansafen.mobile.features.store_config.model.PrefixSelectorConfiguration
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileRemote

fun ProfileRemote.toProfile(
    prefixSelectorConfiguration: PrefixSelectorConfiguration,
    countrySelectorConfiguration: CountrySelectorConfiguration
): Profile {
    // Preference order: first billing address, then first delivery address, then the last entry.
    // An empty list (as in the answer to EditCustomer) gives no default address.
    val billingAddress = addresses.firstOrNull { it.isBilling }
        ?: addresses.firstOrNull { it.isDeliveryAddress }
        ?: addresses.lastOrNull()
    // A null remote prefix falls back to the store's default prefix. A non-null one is wrapped in
    // Prefix.
    val prefix = prefix?.let { Prefix(it) } ?: prefixSelectorConfiguration.default
    // The chosen address is converted with the country configuration, and when there is no address
    // defaultAddress stays null. The birthday comes from parsing the raw date string with
    // parseDate.
    return Profile(
        customerNumber = customerNumber,
        websiteId = websiteId,
        prefix = prefix,
        firstName = firstName,
        lastName = lastName,
        defaultAddress = billingAddress?.toAddress(countrySelectorConfiguration),
        email = email,
        birthday = dateOfBirth.parseDate()
    )
}
