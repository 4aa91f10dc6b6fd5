package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

/**
 * Sets the checked state of the terms-of-use checkbox; every other part of the sign-up state is
 * copied unchanged.
 */
internal fun AuthSignUpViewState.touAcceptedChanged(accepted: Boolean): AuthSignUpViewState = copy(
    touCheckboxState = touCheckboxState.copy(
        isChecked = accepted
    )
)
