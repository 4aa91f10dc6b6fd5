/*
 * Holds the change-password screen's state: three password fields and the submit button's state.
 * The secondary constructors build it from a PasswordInput and a
 * PasswordSecurityLevelConfiguration. The companion helper turns the raw strings into field
 * states, and the button always starts as Cta.
 */
package com.lansafen.mobile.features.profile.impl.change_password.vm

import androidx.compose.ui.autofill.AutofillType
import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.edit.password.EditPasswordContent
import com.lansafen.mobile.features.edit.password.PasswordInput
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.store_config.model.PasswordSecurityLevelConfiguration
import com.lansafen.mobile.features.store_config.model.defaultConfiguration

data class ChangePasswordViewState(
    override val passwordInputStates: List<PasswordInputFieldState>,
    val buttonState: ButtonState
) : MavericksState, EditPasswordContent {

    /**
     * Starts with all three inputs null and the password rules from defaultConfiguration, so the
     * screen opens with empty fields.
     */
    constructor() : this(
        UpdatePasswordInput(null, null, null),
        defaultConfiguration.passwordSecurityLevelConfiguration
    )

    /**
     * Any rebuild through this constructor resets buttonState to Cta, whatever the earlier state
     * held.
     */
    constructor(
        input: PasswordInput,
        passwordSecurityLevelConfig: PasswordSecurityLevelConfiguration
    ) : this(
        passwordInputStatesFor(input, passwordSecurityLevelConfig),
        ButtonState.Cta
    )

    companion object {
        private fun passwordInputStatesFor(
            input: PasswordInput,
            passwordSecurityLevelConfig: PasswordSecurityLevelConfiguration
        ): List<PasswordInputFieldState> {
            // Null inputs become empty text, so every field gets a non-null value.
            val currentPassword = input.currentPassword ?: ""
            val newPassword = input.newPassword ?: ""
            val repeatPassword = input.repeatPassword ?: ""
            // The order is fixed as current, new, repeat, and all three share the same config and
            // 250 argument. Only the current field is hinted to autofill as an existing Password;
            // the other two take NewPassword.
            return listOf(
                PasswordInputFieldState(
                    PasswordInputFieldState.ID.CURRENT_PASSWORD,
                    currentPassword,
                    250,
                    passwordSecurityLevelConfig,
                    listOf(AutofillType.Password)
                ),
                PasswordInputFieldState(
                    PasswordInputFieldState.ID.NEW_PASSWORD,
                    newPassword,
                    250,
                    passwordSecurityLevelConfig,
                    listOf(AutofillType.NewPassword)
                ),
                PasswordInputFieldState(
                    PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD,
                    repeatPassword,
                    250,
                    passwordSecurityLevelConfig,
                    listOf(AutofillType.NewPassword)
                )
            )
        }
    }
}
