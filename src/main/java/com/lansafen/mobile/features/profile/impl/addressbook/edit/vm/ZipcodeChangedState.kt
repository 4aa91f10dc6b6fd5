/*
 * Writes a newly typed zip code into the postal code of every address suggestion field and clears
 * the error on the first zip code field, returning a copied view state.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

class ZipcodeChangedState(private val zipcode: String) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        var states = state.addressInputStates
        states = states.map { inputState ->
            if (inputState is AddressInputFieldState.AddressSuggestion) {
                // Only the suggestion's value changes; the ZipCode field's own value is not
                // written here, and only its error is cleared below.
                return@map inputState.copy(value = inputState.value.copy(postalCode = zipcode))
            }
            return@map inputState
        }
        val zipState = states.find { it is AddressInputFieldState.ZipCode }
        states = if (zipState != null) {
            states.replaceEqual(oldValue = zipState, newValue = zipState.setError(null))
        } else {
            states
        }
        return state.copy(addressInputStates = states)
    }
}
