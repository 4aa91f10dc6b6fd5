/*
 * Returns a copy of the view state whose name fields have gone through validateField for
 * FIRST_NAME. The check uses the view model's current input, so the first-name field carries its
 * validation result.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.validateField
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal class OnFirstNameSetState(private val viewModel: EditAddressViewModel) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState =
        state.copy(nameInputStates = state.nameInputStates.validateField(NameInputFieldState.ID.FIRST_NAME, viewModel.input))
}
