package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.validateField

/**
 * Validates only the first name field, using input read from the view model when the reducer runs,
 * so the check sees values current then.
 */
internal class AuthAuthSignUpViewModelOnFirstNameSet1(
    private val viewModel: AuthAuthSignUpViewModel
) : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        val fieldId = NameInputFieldState.ID.FIRST_NAME
        val input = viewModel.input
        return state.copy(
            nameInputStates = state.nameInputStates.validateField(
                fieldId = fieldId,
                input = input
            )
        )
    }
}
