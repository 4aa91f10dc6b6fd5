/*
 * Validates the city-name entry among the sign-up address fields against the current bottom-sheet
 * input and stores the outcome in a new view state. The first CityName entry in addressInputStates
 * is found, and the value of its validate result becomes the new field state. replaceEqual then
 * puts that state in place of the old one. The rebuilt list, or the untouched list when no such
 * entry exists, is the only thing passed to copy.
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
 * Callers get back a new state from copy, and every field other than addressInputStates keeps the
 * receiver's value.
 */
internal fun AuthSignUpViewState.cityNameSet(input: SignUpBottomSheetInput): AuthSignUpViewState {

    // If the list holds no CityName field, the same list is returned and only the this copy
    // changes.
    val inputStates: List<AddressInputFieldState> = addressInputStates.let { states ->
        val checkedField = states.firstOrNull { it is AddressInputFieldState.CityName }
        // firstOrNull stops at the first match, so if the list held two CityName entries, only the
        // first would be validated and the second would stay as it was.
        if (checkedField == null) {
            return@let states
        }
        // validate returns a pair. Only its first element, the updated field this, is used,
        // and the second is ignored.
        val checkedValidationResult = checkedField.validate(input)
        val checkedNewState = checkedValidationResult.value
        when (checkedField) {
            is AddressInputFieldState.Country -> {
                val countryData = input.country
                states
                    .replaceEqual(
                        checkedField,
                        checkedNewState
                    )
                    .updateRegionFieldState(
                        countryData.regions
                    )
                    .updatePhoneFieldState(phoneMandatory = countryData.isPhoneMandatory
                    )
                    .updateZipCodeFieldState(
                        input = input
                    )
            }

            is AddressInputFieldState.PackStation -> {
                states
                    .replaceEqual(
                        checkedField,
                        checkedNewState
                    )
                    .updateZipCodeFieldState(
                        input = input
                    )
                    .updateCityFieldState(
                        input = input
                    )
            }

            else -> {
                // The found field is handed to replaceEqual together with its validated state, and
                // no other address field is recomputed here.
                states.replaceEqual(
                    checkedField,
                    checkedNewState
                )
            }
        }
    }
    return copy(
        addressInputStates = inputStates
    )
}
