/*
 * Warning kinds for a field, which do not affect FieldState.isValid, since that checks only the
 * error.
 */
package com.lansafen.mobile.features.edit.common

sealed interface InputWarning {
    data object InvalidInputPatternWarning : InputWarning
}
