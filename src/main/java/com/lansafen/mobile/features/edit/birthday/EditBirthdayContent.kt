package com.lansafen.mobile.features.edit.birthday

/**
 * A form state that holds the birthday picker.
 */
internal interface EditBirthdayContent {
    val birthdayPickerState: BirthdayPickerState
}
