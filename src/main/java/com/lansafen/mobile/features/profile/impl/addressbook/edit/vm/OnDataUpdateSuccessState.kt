/*
 * Returns a copy of the edit-address view state with the button set to ButtonState.Success. Every
 * field, including its enabled flag, value and error, is left as it was.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal object OnDataUpdateSuccessState : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState =
        state.copy(buttonState = ButtonState.Success)
}
