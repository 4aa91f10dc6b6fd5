/*
 * Turns an EmailInput into an email field state: a null email becomes empty text, and isUsername
 * picks the autofill hints (NewUsername and EmailAddress, or just Username).
 */
package com.lansafen.mobile.features.edit.email

import androidx.compose.ui.autofill.AutofillType

internal fun EmailInput.toInputFieldState(
    isUsername: Boolean,
): EmailInputFieldState = EmailInputFieldState(
    text = email.orEmpty(),
    examples = if (isUsername) listOf(
        AutofillType.NewUsername,
        AutofillType.EmailAddress,
    ) else listOf(AutofillType.Username),
)
