package com.lansafen.mobile.features.edit.address

import com.lansafen.mobile.features.store_config.model.Country

/**
 * One pair of callbacks per text field (each edit, and the committed value on focus loss); pickers
 * pass the chosen Country, Region or PackStationItem.
 */
interface EditAddressInputListener {

    fun onAddressChanged(addressInput: String)

    fun onAddressSet(addressInput: String)

    fun onAddressExtraChanged(addressExtraInput: String)

    fun onAddressExtraSet(addressExtraInput: String)

    fun onZipcodeChanged(zipcodeInput: String)

    fun onZipcodeSet(zipcodeInput: String)

    fun onCityNameChanged(cityNameInput: String)

    fun onCityNameSet(cityNameInput: String)

    fun onPhoneChanged(phoneInput: String)

    fun onPhoneSet(phoneInput: String)

    fun onDhlCustomerNumberChanged(customerNumber: String)

    fun onDhlCustomerNumberSet(customerNumber: String)

    fun onCountrySelected(country: Country)

    fun onRegionSelected(region: Country.Region?)

    fun onPackStationSelected(item: PackStationItem?)

}
