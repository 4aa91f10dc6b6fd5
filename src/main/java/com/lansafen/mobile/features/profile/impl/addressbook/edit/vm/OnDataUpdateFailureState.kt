/*
 * Turns an edit-address view state into one where the prefix selector, every name field and every
 * address field are enabled again. The button goes back to ButtonState.Cta, and all values and
 * errors are kept.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal object OnDataUpdateFailureState : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState =
        state.copy(
            prefixSelectorState = state.prefixSelectorState.copy(isEnabled = true),
            nameInputStates = state.nameInputStates.map { it.copy(isEnabled = true) },
            addressInputStates = state.addressInputStates.map { it.setEnabled(true) },
            buttonState = ButtonState.Cta
        )
}
