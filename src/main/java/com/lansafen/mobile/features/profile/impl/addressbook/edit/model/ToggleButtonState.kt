/*
 * Holds a toggle's checked and enabled flags, either of which may be null.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.model

data class ToggleButtonState(
    val isChecked: Boolean?,
    val isEnabled: Boolean?
)
