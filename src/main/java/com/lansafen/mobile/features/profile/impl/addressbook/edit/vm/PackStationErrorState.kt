/*
 * Returns a copy of the edit-address view state in which the pack station field carries the
 * mandatory-list-empty input error, with all other fields and properties kept.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.common.InputError
import com.lansafen.mobile.features.edit.common.TextInputFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

class PackStationErrorState : (EditAddressViewState) -> EditAddressViewState {
    private val error: InputError = TextInputFieldState.MandatoryListIsEmptyError

    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        var states = state.addressInputStates
        // find takes only the first PackStation entry; when there is none the field list passes
        // through unchanged and no error is set anywhere.
        val packStationState = states.find { it is AddressInputFieldState.PackStation }
        states = if (packStationState != null) {
            states.replaceEqual(
                oldValue = packStationState,
                newValue = packStationState.setError(error)
            )
        } else {
            states
        }
        return state.copy(addressInputStates = states)
    }
}
