/*
 * Clears the pack station field's selected value and options, sets its in-progress flag to the
 * given value and clears its error, leaving other fields as they are.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

class PackStationProgressState(private val inProgress: Boolean) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        var states = state.addressInputStates
        states = states.map { inputState ->
            if (inputState is AddressInputFieldState.PackStation) {
                // Value and options are wiped for both true and false, so finishing with false
                // alone leaves an empty list until PackStationOptionsState fills it.
                return@map inputState.copy(value = null, options = emptyList(), isInProgress = inProgress)
            }
            return@map inputState
        }
        val packStationState = states.find { it is AddressInputFieldState.PackStation }
        states = if (packStationState != null) {
            states.replaceEqual(
                oldValue = packStationState,
                newValue = packStationState.setError(null)
            )
        } else {
            states
        }
        return state.copy(addressInputStates = states)
    }
}
