package com.lansafen.mobile.features.edit.name

/**
 * A form state that holds name fields.
 */
interface EditNameContent {
    val nameInputStates: List<NameInputFieldState>
}
