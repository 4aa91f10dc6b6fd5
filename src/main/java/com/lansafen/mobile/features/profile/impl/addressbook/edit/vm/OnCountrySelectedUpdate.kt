/*
 * Applies a chosen country to the edit-address state. Every AddressSuggestion entry takes the
 * country's code into its value, and the first Country field has its error cleared; the returned
 * state is a copy, and entries of other types are kept as they are.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState
import com.lansafen.mobile.features.store_config.model.Country

internal class OnCountrySelectedUpdate(
    private val country: Country
) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        var fieldStates = state.addressInputStates.map { inputFieldState ->
            when (inputFieldState) {
                is AddressInputFieldState.AddressSuggestion -> inputFieldState.copy(
                    value = inputFieldState.value.copy(countryCode = country.code)
                )

                else -> inputFieldState
            }
        }
        // Without a Country field, only the suggestion codes change.
        fieldStates.firstOrNull { it is AddressInputFieldState.Country }?.let { fieldState ->
            fieldStates = fieldStates.replaceEqual(fieldState, fieldState.setError(error = null))
        }
        return state.copy(addressInputStates = fieldStates)
    }
}
