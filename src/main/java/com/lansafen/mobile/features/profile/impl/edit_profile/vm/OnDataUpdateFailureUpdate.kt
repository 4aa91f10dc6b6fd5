/*
 * Reducer for a failed save. It re-enables every input: the prefix selector, the birthday picker,
 * each name field, each address field and the email field. It also returns the button to
 * ButtonState.Cta, while all other state is kept.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object OnDataUpdateFailureUpdate : (EditProfileViewState) -> EditProfileViewState {
    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        return state.copy(
            prefixSelectorState = state.prefixSelectorState.copy(isEnabled = true),
            birthdayPickerState = state.birthdayPickerState.copy(isEnabled = true),
            nameInputStates = state.nameInputStates.map {
                it.copy(isEnabled = true)
            },
            addressInputStates = state.addressInputStates.map {
                it.setEnabled(true)
            },
            emailInputState = state.emailInputState.copy(isEnabled = true),
            buttonState = ButtonState.Cta
        )
    }
}
