package com.lansafen.mobile.features.edit.password

/**
 * A form state that holds password fields.
 */
interface EditPasswordContent {
    val passwordInputStates: List<PasswordInputFieldState>
}
