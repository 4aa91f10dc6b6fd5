package com.lansafen.mobile.features.profile.impl.edit_profile.vm

/**
 * Checks the email against current input, keeping only the first element of withInput's result.
 */
internal class OnEmailSetUpdate(private val viewModel: EditProfileViewModel) : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        val input = viewModel.input
        return state.copy(
            emailInputState = state.emailInputState.withInput(input).first
        )
    }
}
