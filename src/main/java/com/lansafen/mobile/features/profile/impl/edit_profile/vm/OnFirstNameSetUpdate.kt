/*
 * Reducer run once the first name is set. validateField checks the FIRST_NAME entry of the name
 * field list against the view model's input, and its result replaces nameInputStates.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.validateField

internal class OnFirstNameSetUpdate(private val viewModel: EditProfileViewModel) : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        // Read at invoke time, so validation uses whatever input the view model holds when the
        // update is applied.
        val input = viewModel.input
        return state.copy(
            nameInputStates = state.nameInputStates.validateField(
                id = NameInputFieldState.ID.FIRST_NAME,
                nameInput = input
            )
        )
    }
}
