/*
 * Builds and holds the sign-up bottom sheet's Mavericks state: the prefix selector, name and
 * address fields, email, a pair of password fields, the terms and newsletter checkboxes, and the
 * button. The four-argument constructor turns a SignUpBottomSheetInput and an AuthSignUpConfig
 * into these field states. It hands each field group to its own helper, such as toSelectorState or
 * createFieldStates. The no-argument constructor feeds that same path from defaultConfig, which
 * the companion builds once from defaultConfiguration. markAllTouched returns a modified copy, so
 * an existing state object is never changed in place.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.model

import androidx.compose.ui.autofill.AutofillType
import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.EditAddressContent
import com.lansafen.mobile.features.edit.address.createFieldStates
import com.lansafen.mobile.features.edit.common.EditorContent
import com.lansafen.mobile.features.edit.email.EditEmailContent
import com.lansafen.mobile.features.edit.email.EmailInputFieldState
import com.lansafen.mobile.features.edit.email.toInputFieldState
import com.lansafen.mobile.features.edit.name.EditNameContent
import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.createFieldStates
import com.lansafen.mobile.features.edit.password.EditPasswordContent
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.store_config.model.EditPrefixContent
import com.lansafen.mobile.features.store_config.model.PrefixSelectorState
import com.lansafen.mobile.features.store_config.model.defaultConfiguration
import com.lansafen.mobile.features.store_config.model.toSelectorState

/**
 * Exposes its fields through the EditPrefixContent, EditAddressContent, EditNameContent,
 * EditEmailContent, EditorContent and EditPasswordContent interfaces. forceSignInWithEmail
 * defaults to null, and neither secondary constructor sets it; only the primary constructor or
 * copy can supply a value. When the secondary constructor builds passwordInputStates, the new
 * password comes first and the repeat field second.
 */
internal data class AuthSignUpViewState(
    override val prefixSelectorState: PrefixSelectorState,
    override val nameInputStates: List<NameInputFieldState>,
    override val buttonState: ButtonState,

    override val addressInputStates: List<AddressInputFieldState>,

    override val emailInputState: EmailInputFieldState,
    override val passwordInputStates: List<PasswordInputFieldState>,
    override val forceSignInWithEmail: String? = null,

    val touCheckboxState: CheckBoxState,
    val newsletterCheckboxState: CheckBoxState?,

    val isPaybackEnabled: Boolean,
    val isAddressSuggestionsEnabled: Boolean,
) : MavericksState,
    EditPrefixContent,
    EditAddressContent,
    EditNameContent,
    EditEmailContent,
    EditorContent,
    EditPasswordContent {

    /**
     * The payback and address-suggestion flags are passed separately rather than read from
     * signUpConfig. The address-suggestion flag also switches the street suggestions on or off. Email is
     * built as a new username. The two password fields are new and repeat. Both use NewPassword
     * autofill, and null input becomes an empty string. newsletterCheckboxState is null when the
     * store does not support newsletters, so readers must handle null.
     */
    constructor(
        input: SignUpBottomSheetInput,
        signUpConfig: AuthSignUpConfig,
        isPaybackEnabled: Boolean,
        isAddressSuggestionsEnabled: Boolean
    ) : this(
        prefixSelectorState = input.toSelectorState(signUpConfig.prefixSelectorConfiguration.options),
        nameInputStates = input.createFieldStates(),
        buttonState = ButtonState.Cta,
        addressInputStates = input.createFieldStates(
            countryOptions = signUpConfig.countrySelectorConfiguration.options,
            showSuggestions = isAddressSuggestionsEnabled,
            isPackStation = false,
            packStationList = null,
        ),
        emailInputState = input.toInputFieldState(isUsername = true),
        passwordInputStates = listOf(
            PasswordInputFieldState(
                id = PasswordInputFieldState.ID.NEW_PASSWORD,
                password = input.newPassword.orEmpty(),
                passwordSecurityLevelConfiguration = signUpConfig.passwordSecurityLevelConfiguration,
                autofillTypes = listOf(AutofillType.NewPassword),
            ),
            PasswordInputFieldState(
                PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD,
                password = input.repeatPassword.orEmpty(),
                passwordSecurityLevelConfiguration = signUpConfig.passwordSecurityLevelConfiguration,
                autofillTypes = listOf(AutofillType.NewPassword),
            ),
        ),
        touCheckboxState = CheckBoxState(isChecked = (input.touAccepted), isEnabled = true),
        newsletterCheckboxState = if (signUpConfig.isNewsletterSupported) CheckBoxState(isChecked = (input.newsletterAccepted), isEnabled = true) else null,
        isPaybackEnabled = isPaybackEnabled,
        isAddressSuggestionsEnabled = isAddressSuggestionsEnabled
    )

    /**
     * Makes the password and email fields editable again after a sign-up attempt; name and
     * address states are kept unchanged. The button is reset to Cta.
     */
    fun markAllTouched() =
        copy(
            buttonState = ButtonState.Cta,
            passwordInputStates = passwordInputStates.map { it.withEditable(true) },
            emailInputState = emailInputState.copy(isEnabled = true),
        )

    companion object {

        // Built once, when the companion is first initialized, from defaultConfiguration. Every
        // no-argument construction reuses it instead of converting the store configuration anew
        // each time.
        private val defaultConfig = AuthSignUpConfig(defaultConfiguration)

    }

    /**
     * Starts from an input where only prefix and country are set to their configured defaults,
     * leaving every other input field at SignUpBottomSheetInput's own defaults. The payback and
     * address-suggestion flags come from the same defaultConfig, so here they agree with
     * signUpConfig, whereas the four-argument constructor lets a caller pass flags that differ
     * from its config.
     */
    constructor() : this(
        input = SignUpBottomSheetInput(
            prefix = defaultConfig.prefixSelectorConfiguration.default,
            country = defaultConfig.countrySelectorConfiguration.default
        ),
        signUpConfig = defaultConfig,
        isPaybackEnabled = defaultConfig.isPaybackEnabled,
        isAddressSuggestionsEnabled = defaultConfig.isAddressSuggestionsEnabled,
    )

}
