/*
 * Reducer for an email edit. It clears any error on the email field and leaves the rest of the
 * state untouched.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

internal object OnEmailChangedUpdate : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        return state.copy(
            emailInputState = state.emailInputState.clearError()
        )
    }
}
