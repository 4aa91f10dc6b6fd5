/*
 * Clears the error on the DhlCustomerNumber field among the address fields, leaving every other
 * field untouched.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal object OnDhlCustomerNumberChangedState : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        var addressInputStates = state.addressInputStates
        // find picks the first matching field. If there is none, the address list is passed on
        // unchanged and the state is only copied.
        val inputState = addressInputStates.find { it is AddressInputFieldState.DhlCustomerNumber }
        // The found field goes in as oldValue and its error-free copy as newValue, so the list
        // keeps its order with just that entry swapped.
        if (inputState != null) addressInputStates = addressInputStates.replaceEqual(
            oldValue = inputState,
            newValue = inputState.setError(null)
        )
        return state.copy(addressInputStates = addressInputStates)
    }
}
