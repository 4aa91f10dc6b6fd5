/*
 * Applies a new zip code to the address fields. It writes the code into any address-suggestion
 * field's postal code and clears the error on the zip-code field, if the list has one.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState

internal class ZipcodeChangedUpdate(
    private val zipcode: String,
) : (EditProfileViewState) -> EditProfileViewState {
    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        // Only AddressSuggestion entries change here; every other field state passes through as it
        // is.
        val addressInputStates = state.addressInputStates.map { state ->
            when (state) {
                is AddressInputFieldState.AddressSuggestion -> {
                    state.copy(value = state.value.copy(postalCode = zipcode))
                }
                else -> state
            }
        }
        // The search runs on the list after the suggestion update, so the element found is the one
        // replaceEqual can match.
        val zipCodeState = addressInputStates.firstOrNull { state ->
            state is AddressInputFieldState.ZipCode
        }

        var updatedAddressInputStates = addressInputStates
        // Without a zip-code field, only the suggestion changes above are returned.
        if (zipCodeState != null) {
            // reset zip code error.
            updatedAddressInputStates = updatedAddressInputStates.replaceEqual(
                zipCodeState,
                zipCodeState.setError(error = null)
            )
        }

        return state.copy(addressInputStates = updatedAddressInputStates)
    }
}
