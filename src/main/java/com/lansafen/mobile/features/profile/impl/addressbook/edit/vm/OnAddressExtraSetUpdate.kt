/*
 * Validates the first AddressExtra field of the edit-address state against the view model's
 * current input. It returns a copy of the state holding the validated field; with no such field,
 * the copy keeps the same field list.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal class OnAddressExtraSetUpdate(
    private val viewModel: EditAddressViewModel
) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(
        state: EditAddressViewState
    ): EditAddressViewState {
        // Input is read from the view model on each call, so validation sees the values entered up
        // to that moment.
        val input = viewModel.input
        var fieldStates = state.addressInputStates
        fieldStates.firstOrNull { it is AddressInputFieldState.AddressExtra }?.let { fieldState ->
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
