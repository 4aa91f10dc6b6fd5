/*
 * Returns a copy of the edit-address state with the error cleared on its first AddressExtra field;
 * with no such field, the field list is unchanged.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal object OnAddressExtraChangedUpdate : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(
        state: EditAddressViewState
    ): EditAddressViewState {
        var fieldStates = state.addressInputStates
        // Only the first match is changed; any later AddressExtra entries keep their errors.
        fieldStates.firstOrNull { it is AddressInputFieldState.AddressExtra }?.let { fieldState ->
            fieldStates = fieldStates.replaceEqual(fieldState, fieldState.setError(error = null))
        }
        return state.copy(addressInputStates = fieldStates)
    }
}
