package com.lansafen.mobile.features.edit.password

/**
 * Receives value changes and the value committed on focus loss from each of the three password fields.
 */
interface EditPasswordInputListener {
    fun onCurrentPasswordChanged(value: String)
    fun onCurrentPasswordSet(value: String)
    fun onNewPasswordChanged(value: String)
    fun onNewPasswordSet(value: String)
    fun onRepeatPasswordChanged(value: String)
    fun onRepeatPasswordSet(value: String)
}
