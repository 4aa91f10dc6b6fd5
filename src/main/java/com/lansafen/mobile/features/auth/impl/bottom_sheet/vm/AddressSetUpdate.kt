/*
 * Commits the Address field. Validation runs against signUpInput, and the returned value replaces
 * the first Address element. When that element is a Country or PackStation, the update helpers run
 * in sequence, each on the list the previous one returned.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.SignUpBottomSheetInput
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState

/**
 * Validates the first Address field against the sign-up input and may refresh the fields that
 * depend on it. Other fields keep their state.
 */
internal fun AuthSignUpViewState.addressSet(signUpInput: SignUpBottomSheetInput): AuthSignUpViewState {
    var addressFieldStates = addressInputStates
    addressFieldStates.firstOrNull { it is AddressInputFieldState.Address }?.let { stateElement ->
        val addressExtraValidated = stateElement.validate(signUpInput).value
        // The element to replace is the one found before validation. The later helpers work on
        // this corrected list, not on addressInputStates.
        var addressFieldStatesCorrection = addressFieldStates.replaceEqual(oldValue = stateElement, newValue = addressExtraValidated)

        // Refresh the fields that depend on the country or pack station selection
        if (stateElement is AddressInputFieldState.Country) {
            val country = signUpInput.country
            addressFieldStatesCorrection = addressFieldStatesCorrection.updateRegionFieldState(regions = country.regions)
            addressFieldStatesCorrection = addressFieldStatesCorrection.updatePhoneFieldState(phoneMandatory = country.isPhoneMandatory)
            addressFieldStatesCorrection = addressFieldStatesCorrection.updateZipCodeFieldState(input = signUpInput)
        } else if (stateElement is AddressInputFieldState.PackStation) {
            // For a PackStation, the zip code is refreshed before the city. Both read signUpInput
            // rather than the field state.
            addressFieldStatesCorrection = addressFieldStatesCorrection.updateZipCodeFieldState(input = signUpInput)
            addressFieldStatesCorrection = addressFieldStatesCorrection.updateCityFieldState(input = signUpInput)
        }
        // This is reassigned only inside let, so a list without an Address field passes through
        // unchanged, and copy still returns a new view state.
        addressFieldStates = addressFieldStatesCorrection
    }
    return copy(
        addressInputStates = addressFieldStates
    )
}
