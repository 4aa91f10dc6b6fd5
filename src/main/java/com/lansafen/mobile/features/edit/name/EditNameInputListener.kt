package com.lansafen.mobile.features.edit.name

/**
 * Callbacks from NameInputField, chosen by field id. Each name field has its own pair for edits
 * and the value committed on focus loss.
 */
interface EditNameInputListener {
    fun onFirstNameChanged(firstNameInput: String)
    fun onFirstNameSet(firstNameInput: String)
    fun onLastNameChanged(lastNameInput: String)
    fun onLastNameSet(lastNameInput: String)
}
