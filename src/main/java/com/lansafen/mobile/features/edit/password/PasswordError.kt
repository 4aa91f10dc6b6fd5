/*
 * Password-specific input errors: TooShort carries a minimum length,
 * CharacterClassDoesNotMatchPassword carries an integer symbolType, and RepeatDoesNotMatchPassword
 * carries nothing.
 */
package com.lansafen.mobile.features.edit.password

import com.lansafen.mobile.features.edit.common.InputError

sealed class PasswordError : InputError {
    data class TooShort(val minSymbols: Int) : PasswordError()
    data object RepeatDoesNotMatchPassword : PasswordError()
    data class CharacterClassDoesNotMatchPassword(val symbolType: Int) : PasswordError()
}
