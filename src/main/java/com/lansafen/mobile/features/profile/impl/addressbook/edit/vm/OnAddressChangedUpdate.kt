/*
 * Applies a typed street to the edit-address state. Every AddressSuggestion entry gets a copy of
 * its value with the new street, and the first Address field, if there is one, has its error and
 * messages cleared.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal class OnAddressChangedUpdate(
    private val address: String,
) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        var fieldStates = state.addressInputStates.map { inputFieldState ->
            when (inputFieldState) {
                is AddressInputFieldState.AddressSuggestion -> inputFieldState.copy(
                    value = inputFieldState.value.copy(
                        street = address
                    )
                )

                else -> inputFieldState
            }
        }
        fieldStates.firstOrNull { it is AddressInputFieldState.Address }?.let { fieldState ->
            fieldStates = fieldStates.replaceEqual(fieldState, fieldState.setError(error = null))
        }

        // The Address field is looked up again in the list after its error was cleared, so
        // clearMessages applies to that updated entry and not to the old one.
        fieldStates.firstOrNull { it is AddressInputFieldState.Address }?.let { fieldState ->
            fieldStates = fieldStates.replaceEqual(fieldState, fieldState.clearMessages())
        }
        return state.copy(addressInputStates = fieldStates)
    }
}
