/*
 * Reacts to each zip code edit: every AddressSuggestion entry among the address inputs gets the
 * typed zip code as its postal code, then the first ZipCode entry has its error cleared, and the
 * resulting list replaces the state's address inputs. No validation runs here.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState

/**
 * Passes the typed zip code to the address suggestions and clears the zip code field's error.
 */
internal fun AuthSignUpViewState.zipcodeChanged(zipcode: String): AuthSignUpViewState {
    // map keeps the list's order and size; entries that are not suggestions pass through
    // unchanged.
    val updatedStates = addressInputStates.map { inputState: AddressInputFieldState ->
        when (inputState) {
            is AddressInputFieldState.AddressSuggestion -> inputState.copy(
                value = inputState.value.copy(postalCode = zipcode)
            )

            else -> inputState
        }
    }.let { updatedStates ->
        updatedStates.firstOrNull { it is AddressInputFieldState.ZipCode }?.let { zipCodeState ->
            val updatedState = zipCodeState.setError(null)
            // The ZipCode entry is looked up in the list that already holds the new postal codes,
            // so those changes are kept; with no ZipCode entry that list is returned as is.
            updatedStates.replaceEqual(
                oldValue = zipCodeState,
                newValue = updatedState
            )
        } ?: updatedStates
    }

    return copy(addressInputStates = updatedStates)
}
