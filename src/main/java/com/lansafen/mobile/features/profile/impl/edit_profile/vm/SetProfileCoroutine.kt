package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.profile.impl.profile.vm.Address
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.Country

internal class SetProfileCoroutine(
    private val model: EditProfileViewModel,
    private val profile: Profile,
) {
    /**
     * Loads a profile into the edit form by filling model.input from it and rebuilding the view
     * state.
     */
    operator fun invoke() {
        model.profile = profile

        val configuration = model.storeConfigurationProvider.storeConfiguration()

        val address: Address? = profile.defaultAddress
        val defaultAddressCountry: Country? = address?.country
        // With a default address that has a country, the selector offers only that country;
        // otherwise the store's full selector configuration is used.
        val countrySelectorConfiguration: CountrySelectorConfiguration = if (
            address != null && defaultAddressCountry != null
        ) {
            CountrySelectorConfiguration(
                availableCountries = listOf(defaultAddressCountry),
                defaultCountry = defaultAddressCountry
            )
        } else {
            configuration.countrySelectorConfiguration
        }

        val input = EditProfileInput(
            prefix = profile.prefix,
            firstName = profile.firstName,
            lastName = profile.lastName,
            addressLine = address?.address,
            additionalAddressLine = address?.addressExtra,
            postalCode = address?.zipcode,
            city = address?.cityName,
            phoneNumber = address?.phone,
            country = address?.country ?: countrySelectorConfiguration.default,
            region = address?.region,
            birthday = profile.birthday,
            email = profile.email,
            websiteId = profile.websiteId
        )
        // This must be set before setState, since SetProfileConfigUpdate reads model.input.
        model.input = input

        // savedInput holds the same instance as input.
        model.savedInput = input

        model.setState(
            SetProfileConfigUpdate(
                model = model,
                configuration = configuration,
                countrySelectorConfiguration = countrySelectorConfiguration
            )
        )
    }
}
