/*
 * A form value offering an optional email for EmailInputFieldState to check.
 */
package com.lansafen.mobile.features.edit.email

import com.lansafen.mobile.features.edit.common.Input

interface EmailInput : Input {
    val email: String?
}
