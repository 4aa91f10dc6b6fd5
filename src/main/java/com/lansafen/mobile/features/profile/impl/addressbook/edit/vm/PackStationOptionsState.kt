/*
 * Puts the given list into the options of every pack station field, then clears the error on the
 * first such field, returning a copied view state.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

class PackStationOptionsState(private val options: List<PackStationItem>) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        var states = state.addressInputStates
        // Mapping runs first so that the element found below and handed to replaceEqual as
        // oldValue is the copy already in the list.
        states = states.map { inputState ->
            if (inputState is AddressInputFieldState.PackStation) {
                return@map inputState.copy(options = options)
            }
            return@map inputState
        }
        // An empty options list still ends with no error here; PackStationErrorState is what sets
        // the mandatory-list error.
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
