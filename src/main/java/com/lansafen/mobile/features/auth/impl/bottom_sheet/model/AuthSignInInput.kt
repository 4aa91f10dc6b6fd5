/*
 * Carries the email and current password entered for sign-in; the new and repeat password
 * properties are fixed getters returning null, so only the two constructor values hold data.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.model

import com.lansafen.mobile.features.edit.email.EmailInput
import com.lansafen.mobile.features.edit.password.PasswordInput

data class AuthSignInInput(
    override val email: String? = null,
    override val currentPassword: String? = null
) : EmailInput,
    PasswordInput {
    override val newPassword: String?
        get() = null
    override val repeatPassword: String?
        get() = null
}
