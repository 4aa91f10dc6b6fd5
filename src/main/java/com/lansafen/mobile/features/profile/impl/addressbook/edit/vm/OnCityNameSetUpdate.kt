/*
 * Validates the first CityName field of the edit-address state against the view model's current
 * input. It returns a state copy with that field replaced by its validated form; when no CityName
 * field exists, the copy keeps the same list.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal class OnCityNameSetUpdate(
    private val viewModel: EditAddressViewModel
) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(
        state: EditAddressViewState
    ): EditAddressViewState {
        // This is read on each invocation, so validation uses whatever the view model holds at
        // that moment.
        val input = viewModel.input
        var fieldStates = state.addressInputStates
        fieldStates.firstOrNull { it is AddressInputFieldState.CityName }?.let { fieldState ->
            fieldStates = fieldStates.replaceEqual(fieldState, fieldState.validate(input = input).value)
            if (fieldState is AddressInputFieldState.Country) {
                fieldStates = fieldStates.updateRegionFieldState(input.country.regions)
                fieldStates = fieldStates.updatePhoneFieldState(phoneMandatory = input.country.isPhoneMandatory)
                fieldStates = fieldStates.updateZipCodeFieldState(input = input)
            } else if (fieldState is AddressInputFieldState.PackStation) {
                fieldStates = fieldStates.updateZipCodeFieldState(input = input)
                fieldStates = fieldStates.updateCityFieldState(input = input)
            }
        }
        return state.copy(addressInputStates = fieldStates)
    }
}
