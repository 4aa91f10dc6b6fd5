/*
 * Holds the state of the address-book add and edit screen as a Mavericks state. It also meets the
 * shared prefix, name, address and editor content interfaces through its overridden properties.
 * The primary constructor takes ready-made field states. The other constructors build those states
 * from an EditAddressBookInput plus store configuration: a prefix selector state, name fields, a
 * pack-station checkbox and address fields. The two createFieldStates calls resolve to the
 * imported name and address versions by their parameter lists, so removing either import changes
 * which one a call binds to.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.model

import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.EditAddressContent
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.edit.address.createFieldStates
import com.lansafen.mobile.features.edit.common.EditorContent
import com.lansafen.mobile.features.edit.name.EditNameContent
import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.createFieldStates
import com.lansafen.mobile.features.profile.impl.addressbook.edit.vm.EditAddressBookInput
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.EditPrefixContent
import com.lansafen.mobile.features.store_config.model.PrefixSelectorConfiguration
import com.lansafen.mobile.features.store_config.model.PrefixSelectorState
import com.lansafen.mobile.features.store_config.model.defaultConfiguration
import com.lansafen.mobile.features.store_config.model.toSelectorState

/**
 * mode defaults to EDIT and buttonState to Cta, and the name and address field lists start empty.
 * prefixSelectorState and packStationCheckboxState have no defaults, so any direct use of this
 * constructor must supply them.
 */
data class EditAddressViewState(
    val mode: EditAddressBookViewMode = EditAddressBookViewMode.EDIT,
    override val prefixSelectorState: PrefixSelectorState,
    override val nameInputStates: List<NameInputFieldState> = emptyList(),
    val packStationCheckboxState: ToggleButtonState,
    override val addressInputStates: List<AddressInputFieldState> = emptyList(),
    override val buttonState: ButtonState = ButtonState.Cta,
) : MavericksState,
    EditPrefixContent,
    EditAddressContent,
    EditNameContent,
    EditorContent {
    /**
     * Builds a state from defaultConfiguration alone by passing it to the input-based constructor
     * below. The input carries only the configured default prefix and default country. The options
     * and suggestion flag come from that same configuration, and with no pack-station list the
     * address fields get null for packStationList.
     */
    constructor() : this(
        input = EditAddressBookInput(
            prefix = defaultConfiguration.prefixSelectorConfiguration.default,
            country = defaultConfiguration.countrySelectorConfiguration.default
        ),
        prefixSelectorConfiguration = defaultConfiguration.prefixSelectorConfiguration,
        countrySelectorConfiguration = defaultConfiguration.countrySelectorConfiguration,
        isAddressSuggestionEnabled = defaultConfiguration.isAddressSuggestionEnabled,
        packStationItems = null
    )

    /**
     * A non-null id gives EDIT mode and anything else gives ADD. The pack station checkbox
     * is disabled only when isBillingAddress is exactly true. A null shipToPackStation stays null
     * in the checkbox but counts as false for the address fields.
     */
    constructor(
        input: EditAddressBookInput,
        prefixSelectorConfiguration: PrefixSelectorConfiguration,
        countrySelectorConfiguration: CountrySelectorConfiguration,
        isAddressSuggestionEnabled: Boolean,
        packStationItems: List<PackStationItem>?,
    ) : this(
        mode = if (input.id != null) EditAddressBookViewMode.EDIT else EditAddressBookViewMode.ADD,
        prefixSelectorState = input.toSelectorState(prefixSelectorConfiguration.options),
        nameInputStates = input.createFieldStates(),
        packStationCheckboxState = ToggleButtonState(
            isChecked = input.shipToPackStation,
            isEnabled = input.isBillingAddress != true,
        ),
        addressInputStates = input.createFieldStates(
            countryOptions = countrySelectorConfiguration.options,
            showSuggestions = isAddressSuggestionEnabled,
            isPackStation = input.shipToPackStation ?: false,
            packStationList = packStationItems,
        )
    )
}
