/*
 * Loads a fetched profile into the edit form. It stores the profile on the model and picks a
 * country selector. It builds the form input from the profile and its default address, stores that
 * input as both current and saved input, and then sends a state update built from the same
 * selector.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.profile.impl.profile.vm.Address
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.Country

internal class SetProfileCoroutine(
    private val model: EditProfileViewModel,
    private val profile: Profile,
) {
    operator fun invoke() {
        // Stored before the input is built, so the model holds the profile the form was filled
        // from.
        model.profile = profile

        val configuration = model.storeConfigurationProvider.getConfiguration()

        val address: Address? = profile.defaultAddress
        val defaultAddressCountry: Country? = address?.country
        // The selector is locked to the default address's country when that is known. For example,
        // an address in country X gives options [X] with default X. With no address or country,
        // the store's own selector is used.
        val countrySelectorConfiguration: CountrySelectorConfiguration = if (
            address != null && defaultAddressCountry != null
        ) {
            CountrySelectorConfiguration(
                options = listOf(defaultAddressCountry),
                default = defaultAddressCountry
            )
        } else {
            configuration.countrySelectorConfiguration
        }

        // Address fields stay null when there is no default address. The country falls back to the
        // chosen selector's default, which is then the store's default.
        val input = EditProfileInput(
            prefix = profile.prefix,
            firstName = profile.firstName,
            lastName = profile.lastName,
            address = address?.address,
            addressExtra = address?.addressExtra,
            zipCode = address?.zipcode,
            city = address?.cityName,
            telephone = address?.phone,
            country = address?.country ?: countrySelectorConfiguration.default,
            region = address?.region,
            birthday = profile.birthday,
            email = profile.email,
            websiteId = profile.websiteId
        )
        model.input = input

        // Current and saved input start as the same value, so a freshly loaded form shows no
        // difference between them.
        model.savedInput = input

        // Passes the same selector chosen above, so the state's country options match the country
        // placed in the input.
        model.updateEditProfileContent(
            SetProfileConfigUpdate(
                model = model,
                configuration = configuration,
                countrySelectorConfiguration = countrySelectorConfiguration
            )
        )
    }
}
