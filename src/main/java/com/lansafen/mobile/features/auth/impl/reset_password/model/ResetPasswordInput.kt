/*
 * Holds the email a password reset starts from, which may be null.
 */
package com.lansafen.mobile.features.auth.impl.reset_password.model

import com.lansafen.mobile.features.edit.email.EmailInput

data class ResetPasswordInput(
    override val email: String?,
) : EmailInput
