package com.lansafen.mobile.features.edit.email

/**
 * A form state that holds the email field. A form may name an email that must sign in instead.
 */
interface EditEmailContent {
    val emailInputState: EmailInputFieldState
    val forceSignInWithEmail: String? get() = null
}
