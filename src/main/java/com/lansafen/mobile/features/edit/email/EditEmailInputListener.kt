package com.lansafen.mobile.features.edit.email

/**
 * Each edit of the email field, and the value committed on focus loss.
 */
interface EditEmailInputListener {
    fun onEmailChanged(value: String)
    fun onEmailSet(value: String)
}
