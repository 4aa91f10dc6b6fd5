/*
 * Re-validates the zip-code field against the model's current input and swaps the validated field
 * into the address list. It then returns the state with that list. When the list has no zip-code
 * field, the address list is returned as it was.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState

internal class ZipcodeSetUpdate(private val model: EditProfileViewModel) :
    (EditProfileViewState) -> EditProfileViewState {
    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        // The model's input is read when the update runs, so validation uses the latest form
        // values, not those from when the update was made.
        val input = model.input
        var addressInputStates = state.addressInputStates

        addressInputStates
            .firstOrNull { state -> state is AddressInputFieldState.ZipCode }
            ?.let { state ->
                val updatedState = state.validate(input).value

                // replaceEqual swaps the original element for the validated one in a new list.
                // Later chained updates build on that list.
                addressInputStates = addressInputStates.replaceEqual(state, updatedState)

                if (state is AddressInputFieldState.Country) {
                    val country = input.country

                    addressInputStates = addressInputStates
                        .updateRegionFieldState(country.regions)
                        .updatePhoneFieldState(phoneMandatory = country.isPhoneMandatory)
                        .updateZipCodeFieldState(input = input)
                } else if (state is AddressInputFieldState.PackStation) {
                    // ZIP field
                    // CITY field
                    addressInputStates = addressInputStates
                        .updateZipCodeFieldState(input = input)
                        .updateCityFieldState(input = input)
                }
            }

        // Only the address list changes; every other part of the state is kept through copy.
        return state.copy(addressInputStates = addressInputStates)
    }
}
