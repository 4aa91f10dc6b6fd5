/*
 * Read-only view of the address values the form edits and validates; text values may be null, but
 * a country is always present.
 */
package com.lansafen.mobile.features.edit.address

import com.lansafen.mobile.features.edit.common.Input
import com.lansafen.mobile.features.store_config.model.Country

interface AddressInput : Input {

    val postalCode: String?

    val dhlCustomerNumber: String?

    val packStation: PackStationItem?

    val city: String?

    val street: String?

    val phone: String?

    val streetExtra: String?

    val country: Country

    val region: Country.Region?

}
