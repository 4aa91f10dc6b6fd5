/*
 * Returns a copy of the view state whose name field list has gone through clearFieldError for the
 * LAST_NAME id, while every other part of the state is copied unchanged.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.name.clearFieldError
import com.lansafen.mobile.features.edit.name.NameInputFieldState

internal fun AuthSignUpViewState.lastNameChanged(): AuthSignUpViewState {
    val fieldId = NameInputFieldState.ID.LAST_NAME
    return copy(
        nameInputStates = nameInputStates.clearFieldError(
            id = fieldId
        )
    )
}
