/*
 * Shared field state, where a field counts as valid exactly when it has no error.
 */
package com.lansafen.mobile.features.edit.common

interface FieldState {
    val isEnabled: Boolean
    val error: InputError?
    val warning: InputWarning?
    val isValid: Boolean
        get() = error == null
}
