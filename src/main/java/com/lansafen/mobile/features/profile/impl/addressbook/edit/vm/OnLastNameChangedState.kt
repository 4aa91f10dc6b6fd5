/*
 * Returns a copy of the view state where clearFieldError has removed the error from the LAST_NAME
 * name field. The prefix selector, address fields and button are kept.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.clearFieldError
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal object OnLastNameChangedState : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState =
        state.copy(nameInputStates = state.nameInputStates.clearFieldError(NameInputFieldState.ID.LAST_NAME))
}
