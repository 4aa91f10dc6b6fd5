/*
 * Plain holder of the three nullable password strings, passed to ChangePasswordViewState to build
 * its fields.
 */
package com.lansafen.mobile.features.profile.impl.change_password.vm

import com.lansafen.mobile.features.edit.password.PasswordInput

data class UpdatePasswordInput(
    override val currentPassword: String?,
    override val newPassword: String?,
    override val repeatPassword: String?
) : PasswordInput
