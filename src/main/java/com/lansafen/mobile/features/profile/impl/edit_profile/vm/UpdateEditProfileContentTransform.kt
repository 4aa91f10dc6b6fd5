/*
 * A setState reducer that ignores the state it receives and returns the transform applied to the
 * state it captured.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

private class UpdateEditProfileContentTransform(
    private val transform: (EditProfileViewState) -> EditProfileViewState,
    private val state: EditProfileViewState
) : (EditProfileViewState) -> EditProfileViewState {
    override fun invoke(setStateReceiver: EditProfileViewState): EditProfileViewState =
        transform(state)
}
