package com.lansafen.mobile.features.edit.name

/**
 * Callbacks from NameInputField, chosen by field id. Each name field has its own pair for edits
 * and focus changes.
 */
interface EditNameInputListener {
    fun onFirstNameChanged2(value: String)
    fun onFirstNameFocusChanged(input: String)
    fun onLastNameChanged2(value: String)
    fun onLastNameFocusChanged(input: String)
}
