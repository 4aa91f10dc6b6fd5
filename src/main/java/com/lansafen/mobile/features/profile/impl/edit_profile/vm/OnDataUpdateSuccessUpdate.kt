/*
 * Reducer for a successful save. Only the button changes, to ButtonState.Success, and every other
 * field of the view state is kept.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object OnDataUpdateSuccessUpdate : (EditProfileViewState) -> EditProfileViewState {
    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        return state.copy(
            buttonState = ButtonState.Success
        )
    }
}
