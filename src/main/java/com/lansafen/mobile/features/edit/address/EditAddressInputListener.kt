package com.lansafen.mobile.features.edit.address

import com.lansafen.mobile.features.store_config.model.Country

/**
 * One callback per form field. Text fields pass the raw string; pickers pass the chosen Country,
 * Region or PackStationItem.
 */
interface EditAddressInputListener {

    fun onFirstNameChanged(value: String)

    fun onLastNameChanged(value: String)

    fun onEmailChanged(value: String)

    fun onCompanyChanged(value: String)

    fun onCountrySelected(item: Country)

    fun onRegionSelected(item: Country.Region)

    fun onAdditionalInfoChanged(value: String)

    fun onCityChanged(value: String)

    fun onPostalCodeChanged(value: String)

    fun onStreetChanged(value: String)

    fun onStreetExtraChanged(value: String)

    fun onStreetNumberChanged(value: String)

    fun onDhlCustomerNumberChanged(value: String)

    fun onPackStationSelected(item: PackStationItem)

    fun onPhoneChanged(value: String)

}
