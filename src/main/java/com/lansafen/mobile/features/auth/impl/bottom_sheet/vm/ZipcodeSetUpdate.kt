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
 * Validates the zip code field of the sign-up address inputs once the zip code was set.
 */
internal fun AuthSignUpViewState.zipcodeSet(input: SignUpBottomSheetInput): AuthSignUpViewState {

    // Only the first ZipCode entry is validated; if the list holds none, the address states
    // are returned unchanged.
    val updatedStates = addressInputStates.firstOrNull { it is AddressInputFieldState.ZipCode }
        ?.let { zipCodeState ->
            val updatedState = zipCodeState.validate(input).value
            // Validation reads the sign-up input, so the zip code must already be
            // stored there; the validated entry then takes the found entry's place.
            val replacedStates = addressInputStates.replaceEqual(
                oldValue = zipCodeState,
                newValue = updatedState
            )
            when (zipCodeState) {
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
    return copy(addressInputStates = updatedStates)
}
