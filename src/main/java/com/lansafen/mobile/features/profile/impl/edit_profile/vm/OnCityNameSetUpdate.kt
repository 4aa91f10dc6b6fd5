/*
 * Reducer applied after the city name is set. It finds the first CityName entry among the address
 * field states, validates it against the view model's current input, and puts the validated state
 * back into a copy of the view state. The input is read from the view model each time invoke runs,
 * not when the update is built, so validation sees whatever input holds at that moment.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState
import com.lansafen.mobile.features.store_config.model.Country

internal class OnCityNameSetUpdate(private val viewModel: EditProfileViewModel) : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        // Read here rather than in the constructor, so a queued update still validates the latest
        // input.
        val input = viewModel.input
        val currentFieldStates = state.addressInputStates
        // Starts as the untouched list, so with no CityName entry the same address states are
        // returned and nothing else changes.
        var newFieldStates = currentFieldStates
        // The found entry is passed as oldValue and the .value of its validate result as newValue
        // to replaceEqual, which produces the new list.
        currentFieldStates.firstOrNull { it is AddressInputFieldState.CityName }?.let { cityNameInputFieldState ->
            newFieldStates = currentFieldStates.replaceEqual(
                oldValue = cityNameInputFieldState,
                newValue = cityNameInputFieldState.validate(input).value
            )
            if (cityNameInputFieldState is AddressInputFieldState.Country) {
                val countryInputState: Country = input.country
                newFieldStates = newFieldStates.updateRegionFieldState(countryInputState.regions)
                    .updatePhoneFieldState(countryInputState.isPhoneMandatory)
                    .updateZipCodeFieldState(input)
            } else if (cityNameInputFieldState is AddressInputFieldState.PackStation) {
                newFieldStates = newFieldStates.updateZipCodeFieldState(input).updateCityFieldState(input)
            }
        }
        return state.copy(
            addressInputStates = newFieldStates
        )
    }
}
