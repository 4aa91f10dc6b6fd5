/*
 * Holds a birthday picker's date, error text, and required and enabled flags.
 */
package com.lansafen.mobile.features.edit.birthday

import java.util.Date

internal data class BirthdayPickerState(
    val value: Date?,
    val error: String?,
    val isMandatory: Boolean,
    val isEnabled: Boolean,
)
