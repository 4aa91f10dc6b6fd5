/*
 * Clears the validation error on the first AddressExtra field when its text changes. This handler
 * gets no new value, so nothing is written into that field or into any suggestion.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState

internal fun AuthSignUpViewState.addressExtraChanged(): AuthSignUpViewState {
    var addressFieldStates = addressInputStates
    // With no AddressExtra field, the state is copied with the same list.
    addressFieldStates.firstOrNull { it is AddressInputFieldState.AddressExtra }?.let { addressExtraField ->
        val validatedField = addressExtraField.setError(null)
        addressFieldStates = addressFieldStates.replaceEqual(oldValue = addressExtraField,
            newValue = validatedField
        )
    }
    return copy(
        addressInputStates = addressFieldStates
    )
}
