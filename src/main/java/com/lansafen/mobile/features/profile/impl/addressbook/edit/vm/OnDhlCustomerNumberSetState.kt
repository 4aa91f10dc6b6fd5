/*
 * Validates the DhlCustomerNumber address field against the view model's current input and puts
 * the validated field back into a copy of the view state. One input object is used both for
 * validation and for the follow-up updates to related fields. If the list has no such field, the
 * state is copied with its address fields unchanged.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal class OnDhlCustomerNumberSetState(private val viewModel: EditAddressViewModel) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        // The input is read once, so validation and every follow-up update use the same object.
        val input = viewModel.input
        var addressInputStates = state.addressInputStates
        // Only the first DhlCustomerNumber entry is considered.
        val inputState = addressInputStates.find { it is AddressInputFieldState.DhlCustomerNumber }
        if (inputState != null) {
            // Only the value carried by the validate result is kept, and it takes the old field's
            // place in the list.
            addressInputStates = addressInputStates.replaceEqual(
                oldValue = inputState,
                newValue = inputState.validate(input).value
            )
            // The branch depends on the runtime type of the found field. The else branch returns
            // the list exactly as validation left it.
            addressInputStates = when (inputState) {
                is AddressInputFieldState.Country -> {
                    // A Country field refreshes the region choices and the phone-mandatory flag
                    // from the input's country, then updates the zip code field from the input.
                    addressInputStates.updateRegionFieldState(regions = input.country.regions)
                        .updatePhoneFieldState(phoneMandatory = input.country.isPhoneMandatory)
                        .updateZipCodeFieldState(input)
                }

                is AddressInputFieldState.PackStation -> {
                    // A PackStation field refreshes the zip code and then the city from the input.
                    addressInputStates
                        .updateZipCodeFieldState(input)
                        .updateCityFieldState(input)
                }

                else -> addressInputStates
            }
        }
        return state.copy(addressInputStates = addressInputStates)
    }
}
