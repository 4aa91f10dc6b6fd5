/*
 * Input holding the current, new and repeated password, each possibly null.
 */
package com.lansafen.mobile.features.edit.password

import com.lansafen.mobile.features.edit.common.Input

interface PasswordInput : Input {
    val currentPassword: String?
    val newPassword: String?
    val repeatPassword: String?
}
