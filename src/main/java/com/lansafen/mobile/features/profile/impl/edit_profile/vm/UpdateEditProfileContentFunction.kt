/*
 * Applies a transform to a given view state and stores the result through the view model's
 * setState, passing both to UpdateEditProfileContentTransform.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

private class UpdateEditProfileContentFunction(
    private val viewModel: EditProfileViewModel,
    private val transform: (EditProfileViewState) -> EditProfileViewState
) : (EditProfileViewState) -> Unit {

    override fun invoke(state: EditProfileViewState) {
        viewModel.setState(
            UpdateEditProfileContentTransform(transform, state)
        )
    }
}
