/*
 * Holds the edit-profile screen state for a Mavericks view model: prefix selector, birthday
 * picker, name and address field lists, email field and button state. The same object also serves
 * as the content of each edit widget through the implemented interfaces, so shared editors read
 * their own slice from it. Construction runs as a chain: the no-arg constructor builds an
 * EditProfileInput from the default store configuration, the second constructor derives each field
 * state from that input and the selector options, and the primary constructor stores the results.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.EditAddressContent
import com.lansafen.mobile.features.edit.address.createFieldStates
import com.lansafen.mobile.features.edit.birthday.BirthdayPickerState
import com.lansafen.mobile.features.edit.birthday.EditBirthdayContent
import com.lansafen.mobile.features.edit.common.EditorContent
import com.lansafen.mobile.features.edit.email.EditEmailContent
import com.lansafen.mobile.features.edit.email.EmailInputFieldState
import com.lansafen.mobile.features.edit.email.toInputFieldState
import com.lansafen.mobile.features.edit.name.EditNameContent
import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.createFieldStates
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.EditPrefixContent
import com.lansafen.mobile.features.store_config.model.PrefixSelectorConfiguration
import com.lansafen.mobile.features.store_config.model.PrefixSelectorState
import com.lansafen.mobile.features.store_config.model.defaultConfiguration
import com.lansafen.mobile.features.store_config.model.toSelectorState

/**
 * Every property overrides a member of the content interfaces, and copy on this data class is how
 * validation writes new field states back.
 */
internal data class EditProfileViewState(
    override val prefixSelectorState: PrefixSelectorState,
    override val birthdayPickerState: BirthdayPickerState,
    override val nameInputStates: List<NameInputFieldState>,
    override val addressInputStates: List<AddressInputFieldState>,
    override val emailInputState: EmailInputFieldState,
    override val buttonState: ButtonState
) : MavericksState,
    EditPrefixContent,
    EditAddressContent,
    EditNameContent,
    EditBirthdayContent,
    EditEmailContent,
    EditorContent {

    /**
     * Lets the state be built with no arguments: prefix and country start from the default
     * configuration's selector values, and the address suggestion flag is also taken from that
     * configuration.
     */
    constructor() : this(
        input = EditProfileInput(
            prefix = defaultConfiguration.prefixSelectorConfiguration.default,
            country = defaultConfiguration.countrySelectorConfiguration.default
        ),
        prefixSelectorConfiguration = defaultConfiguration.prefixSelectorConfiguration,
        countrySelectorConfiguration = defaultConfiguration.countrySelectorConfiguration,
        isAddressSuggestionEnabled = defaultConfiguration.isAddressSuggestionEnabled

    )

    /**
     * The button always starts as Cta, whatever the input; the name and address lists come from
     * the input's createFieldStates extensions, with the address list also depending on the
     * country options and the suggestion flag.
     */
    constructor(
        input: EditProfileInput,
        prefixSelectorConfiguration: PrefixSelectorConfiguration,
        countrySelectorConfiguration: CountrySelectorConfiguration,
        isAddressSuggestionEnabled: Boolean
    ) : this(
        prefixSelectorState = input.toSelectorState(prefixSelectorConfiguration.options),
        birthdayPickerState = BirthdayPickerState(input.birthday, null, false, true),
        nameInputStates = input.createFieldStates(),
        addressInputStates = input.createFieldStates(
            countrySelectorConfiguration.options,
            isAddressSuggestionEnabled,
            false,
            null
        ),
        emailInputState = input.toInputFieldState(true),
        buttonState = ButtonState.Cta
    )
}
