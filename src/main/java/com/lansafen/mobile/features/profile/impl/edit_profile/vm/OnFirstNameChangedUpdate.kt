/*
 * Reducer for a first-name edit. It calls clearFieldError on the name field list with the
 * FIRST_NAME id, and the returned list replaces nameInputStates while the other fields stay the
 * same.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.clearFieldError

internal object OnFirstNameChangedUpdate : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        return state.copy(
            nameInputStates = state.nameInputStates.clearFieldError(
                id = NameInputFieldState.ID.FIRST_NAME
            )
        )
    }
}
