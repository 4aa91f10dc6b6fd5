/*
 * Holds a checkbox's checked and enabled flags; isChecked may be null.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.model

internal data class CheckBoxState(
    val isChecked: Boolean?,
    val isEnabled: Boolean
)
