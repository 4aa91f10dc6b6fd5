/*
 * Produces the form state shown while a profile submit is in progress. The name, address and email
 * inputs are disabled, and the button is switched to its progress state. The prefix selector and
 * birthday picker are carried over as unchanged copies.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object SubmitProfileDataUpdateState : (EditProfileViewState) -> EditProfileViewState {
    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        // These two are copied without changes, so they are not disabled like the text inputs.
        val newPrefixSelectorState = state.prefixSelectorState.copy()
        val newBirthdayPickerState = state.birthdayPickerState.copy()

        val newNameInputStates = state.nameInputStates
            .map { state ->
                state.copy(isEnabled = false)
            }
        // Address fields are disabled through setEnabled rather than copy, since the list holds
        // several field state types.
        val newAddressInputStates = state.addressInputStates
            .map { state ->
                state.setEnabled(isEnabled = false)
            }

        val newEmailInputState = state.emailInputState.copy(isEnabled = false)

        // Any fields not passed here reset to constructor defaults instead of keeping their values
        // from the incoming state.
        return EditProfileViewState(
            prefixSelectorState = newPrefixSelectorState,
            birthdayPickerState = newBirthdayPickerState,
            nameInputStates = newNameInputStates,
            addressInputStates = newAddressInputStates,
            emailInputState = newEmailInputState,
            buttonState = ButtonState.Progress
        )
    }
}
