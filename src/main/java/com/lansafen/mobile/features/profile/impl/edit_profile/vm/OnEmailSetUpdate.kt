package com.lansafen.mobile.features.profile.impl.edit_profile.vm

/**
 * Checks the email against current input, keeping the new field state of validate's result.
 */
internal class OnEmailSetUpdate(private val viewModel: EditProfileViewModel) : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        val input = viewModel.input
        return state.copy(
            emailInputState = state.emailInputState.validate(input).value
        )
    }
}
