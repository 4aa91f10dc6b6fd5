/*
 * Reducer for a chosen country. Every AddressSuggestion entry gets its value copied with
 * countryCode set to the chosen country's code, and all other entries pass through unchanged. Then
 * the first Country entry, if there is one, has its error cleared with setError(null), and the
 * resulting list becomes addressInputStates in a copy of the state.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.store_config.model.Country

internal class OnCountrySelectedUpdate(private val country: Country) : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {

        val newAddress = state.addressInputStates.map {
            when (it) {
                is AddressInputFieldState.AddressSuggestion -> {
                    it.copy(
                        value = it.value.copy(
                            countryCode = country.code
                        )
                    )
                }

                else -> {
                    it
                }
            }
        }
        val selectedCountry = newAddress.firstOrNull { it is AddressInputFieldState.Country }
        // With no Country entry there is no error to clear, so the mapped list is used as it is.
        val newList = if (selectedCountry == null) {
            newAddress
        } else {
            newAddress.replaceEqual(
                oldValue = selectedCountry,
                newValue = selectedCountry.setError(null)
            )
        }
        return state.copy(
            addressInputStates = newList
        )
    }
}
