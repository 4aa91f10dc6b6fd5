/*
 * Turns a region selection into a new sign-up view state: the first Region entry among the address
 * inputs is validated against the sign-up input, put back into the list in its place, and the list
 * is copied into the state. Validation reads the sign-up input rather than the view state, so that
 * input must already hold the chosen region when this runs.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.SignUpBottomSheetInput
import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState

/**
 * Validates the region field of the sign-up address inputs after a region was selected.
 */
internal fun AuthSignUpViewState.regionSelected(input: SignUpBottomSheetInput): AuthSignUpViewState {
    var updatedStates = addressInputStates.firstOrNull { it is AddressInputFieldState.Region }
        ?.let { regionState ->
            val updatedState = regionState.validate(input).value
            // The found entry is passed as oldValue so the validated copy takes its place in the
            // list.
            val replacedStates = addressInputStates.replaceEqual(
                oldValue = regionState,
                newValue = updatedState
            )
            // Follow-up updates are chosen by the found entry's type; an entry that is neither
            // Country nor PackStation yields only the list with the validated replacement.
            when (regionState) {
                is AddressInputFieldState.Country -> replacedStates
                    .updateRegionFieldState(regions = input.country.regions)
                    .updatePhoneFieldState(phoneMandatory = input.country.isPhoneMandatory)
                    .updateZipCodeFieldState(input = input)

                is AddressInputFieldState.PackStation -> replacedStates
                    .updateZipCodeFieldState(input = input)
                    .updateCityFieldState(input = input)

                else -> replacedStates
            }
        } ?: addressInputStates
    // With no Region entry, the address inputs are returned unchanged inside a copy of the state.
    return copy(addressInputStates = updatedStates)
}
