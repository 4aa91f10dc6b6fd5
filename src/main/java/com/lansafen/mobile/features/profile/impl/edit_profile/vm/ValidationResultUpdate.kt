/*
 * Replaces the whole view state with the state held in a validation result, ignoring the current
 * state.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.edit.common.ValidationResult

internal class ValidationResultUpdate(
    private val result: ValidationResult<EditProfileViewState>,
) : (EditProfileViewState) -> EditProfileViewState {
    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        return result.value
    }
}
