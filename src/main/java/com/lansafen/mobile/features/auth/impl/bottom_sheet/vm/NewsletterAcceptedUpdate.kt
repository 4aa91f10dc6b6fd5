/*
 * Sets the newsletter checkbox's isChecked to the given value; when the state holds no checkbox,
 * the safe call keeps it null rather than creating one.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

internal fun AuthSignUpViewState.newsletterAcceptedChanged(accepted: Boolean): AuthSignUpViewState {
    val checkboxState = newsletterCheckboxState
    return copy(
        newsletterCheckboxState = checkboxState
            ?.copy(isChecked = accepted)
    )
}
