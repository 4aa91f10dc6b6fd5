/*
 * Handles a typed street by writing it into the street of every AddressSuggestion field. It then
 * resets the first Address field's error and, after that, its messages. The rest of the view state
 * carries over through copy.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState

internal fun AuthSignUpViewState.addressChanged(address: String): AuthSignUpViewState {
    var addressFieldStates = addressInputStates.map { addressFieldState ->
        if (addressFieldState is AddressInputFieldState.AddressSuggestion) {
            addressFieldState.copy(value = addressFieldState.value.copy(street = address))
        } else addressFieldState
    }
    // The Address field's own value is not set here. Only its earlier validation error is dropped.
    addressFieldStates.firstOrNull { it is AddressInputFieldState.Address }?.let { stateElement ->
        addressFieldStates = addressFieldStates.replaceEqual(oldValue = stateElement,
            newValue = stateElement.setError(null)
        )
    }
    // This lookup runs on the list built by the first replaceEqual, so clearMessages lands on the
    // element whose error was just cleared, not on the original.
    addressFieldStates.firstOrNull { it is AddressInputFieldState.Address }?.let {
        addressFieldStates = addressFieldStates.replaceEqual(oldValue = it,
            newValue = it.clearMessages()
        )
    }
    return copy(
        addressInputStates = addressFieldStates
    )
}
