/*
 * Returns a copy of the view state whose name field list has gone through clearFieldError for the
 * FIRST_NAME id, while every other part of the state is copied unchanged.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.clearFieldError

internal fun AuthSignUpViewState.firstNameChanged(): AuthSignUpViewState {
    val fieldId = NameInputFieldState.ID.FIRST_NAME
    return copy(
        nameInputStates = nameInputStates.clearFieldError(
            id = fieldId
        )
    )
}
