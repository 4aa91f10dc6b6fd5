/*
 * Composable lambda rendering Content in a fixed state: a filled code, no clicks, the wrong-code
 * flag on and no-op callbacks.
 */
package com.lansafen.mobile.features.profile.impl.remove_account.ui

import androidx.compose.runtime.Composable

val confirmationSheetLambda: @Composable () -> Unit = {
    Content(
        verificationCode = "ABCDEF",
        deleteClicked = false,
        verifyClicked = false,
        isWrongCode = true,
        onTextValueChange = { },
        onCloseButtonClick = { },
        onConfirmClick = { }
    )
}
