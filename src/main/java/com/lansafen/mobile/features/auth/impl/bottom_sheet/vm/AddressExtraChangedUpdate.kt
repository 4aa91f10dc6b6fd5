package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState

/**
 * Only the first AddressExtra field's error is reset here and no validation runs. Without such a
 * field the list is returned as is.
 */
internal object AddressExtraChangedUpdate : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        var addressFieldStates = state.addressInputStates
        addressFieldStates.firstOrNull { it is AddressInputFieldState.AddressExtra }?.let { addressExtraField ->
            val validatedField = addressExtraField.setError(message = null)
            addressFieldStates = addressFieldStates.replaceEqual(
                element = addressExtraField,
                replace = validatedField
            )
        }
        return state.copy(
            addressInputStates = addressFieldStates
        )
    }
}
