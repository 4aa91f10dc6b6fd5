/*
 * Builds the in-flight submit state: every field is disabled and the button is switched to
 * `ButtonState.Progress`. The rest of the view state is copied unchanged, and the success or
 * failure state replaces it when the request finishes.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal object SubmitProfileDataUpdateLambda : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(currentContent: EditAddressViewState): EditAddressViewState {
        val updatedPrefixState = currentContent.prefixSelectorState.copy(isEnabled = false)

        val updatedNameStates =
            currentContent.nameInputStates.map { inputState -> inputState.copy(isEnabled = false) }

        val updatedAddressStates =
            currentContent.addressInputStates.map { inputState -> inputState.setEnabled(false) }

        return currentContent.copy(
            prefixSelectorState = updatedPrefixState,
            nameInputStates = updatedNameStates,
            addressInputStates = updatedAddressStates,
            buttonState = ButtonState.Progress
        )
    }
}
