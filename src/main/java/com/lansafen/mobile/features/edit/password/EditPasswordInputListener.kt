package com.lansafen.mobile.features.edit.password

/**
 * Receives value changes and focus loss from each of the three password fields.
 */
interface EditPasswordInputListener {
    fun onCurrentPasswordChanged(value: String)
    fun onCurrentPasswordFocusLost(value: String)
    fun onNewPasswordChanged(value: String)
    fun onNewPasswordFocusLost(value: String)
    fun onRepeatPasswordChanged(value: String)
    fun onRepeatPasswordFocusLost(value: String)
}
