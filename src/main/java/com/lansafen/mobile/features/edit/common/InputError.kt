package com.lansafen.mobile.features.edit.common

/**
 * Marker for a field's validation error (TextInputFieldState.*Error, PasswordError); a field with
 * an error is not valid.
 */
interface InputError
