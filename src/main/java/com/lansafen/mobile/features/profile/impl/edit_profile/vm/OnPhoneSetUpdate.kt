/*
 * Reducer applied after the phone number is set. It finds the first Phone entry among the address
 * field states, validates it against the view model's current input, and writes the validated
 * state back into a copy of the view state. The input is read from the view model each time invoke
 * runs, not when the update is built, so validation sees whatever input holds at that moment.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState
import com.lansafen.mobile.features.store_config.model.Country

internal class OnPhoneSetUpdate(private val viewModel: EditProfileViewModel) : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        // Read here rather than in the constructor, so the latest input is validated.
        val input = viewModel.input
        val currentFieldStates = state.addressInputStates
        // Starts as the untouched list, so with no Phone entry the same address states are
        // returned and nothing else changes.
        var newFieldStates = currentFieldStates
        // The found entry is passed as oldValue and the .value of its validate result as newValue
        // to replaceEqual, which builds the new list.
        currentFieldStates.firstOrNull { it is AddressInputFieldState.Phone }?.let { phoneInputFieldState ->
            newFieldStates = currentFieldStates.replaceEqual(
                oldValue = phoneInputFieldState,
                newValue = phoneInputFieldState.validate(input).value
            )
            if (phoneInputFieldState is AddressInputFieldState.Country) {
                val countryInputState: Country = input.country
                newFieldStates = newFieldStates.updateRegionFieldState(countryInputState.regions)
                    .updatePhoneFieldState(countryInputState.isPhoneMandatory)
                    .updateZipCodeFieldState(input)
            } else if (phoneInputFieldState is AddressInputFieldState.PackStation) {
                newFieldStates = newFieldStates.updateZipCodeFieldState(input).updateCityFieldState(input)
            }
        }
        return state.copy(
            addressInputStates = newFieldStates
        )
    }
}
