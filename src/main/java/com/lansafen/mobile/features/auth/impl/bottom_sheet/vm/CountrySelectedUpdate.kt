/*
 * Runs after onCountrySelected has already stored the picked country and the filtered region in
 * the input, so this only adjusts field states.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.store_config.model.Country

/**
 * Reducer for a country pick. It writes the new country code into every address suggestion field
 * and clears the Country field's error.
 */
internal fun AuthSignUpViewState.countrySelected(selectedCountry: Country): AuthSignUpViewState {
    // Works in two passes: the map retargets suggestion fields to the new country code, and the
    // let then clears the Country error in the mapped list.
    return copy(
        addressInputStates = addressInputStates
            .map { field ->
                if (field is AddressInputFieldState.AddressSuggestion) {
                    field.copy(
                        value = field.value.copy(
                            countryCode = selectedCountry.code
                        )
                    )
                } else {
                    // Fields of other types pass through as the same objects.
                    field
                }
            }
            .let { states ->
                val checkedField = states.firstOrNull { it is AddressInputFieldState.Country }
                if (checkedField == null) {
                    // Without a Country field, only the suggestion update applies.
                    return@let states
                }
                // The error is cleared without revalidating the field.
                val checkedNewState = checkedField
                    .setError(null)
                states
                    .replaceEqual(
                        checkedField,
                        checkedNewState
                    )
            }
    )
}
