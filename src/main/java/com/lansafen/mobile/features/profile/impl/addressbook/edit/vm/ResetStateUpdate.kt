/*
 * Replaces the whole edit-address view state with a new one built from the view model's current
 * input, the given prefix and country configurations and the suggestion flag. The incoming state
 * is ignored, so checkbox, field errors and all other properties return to their defaults;
 * viewModel.input must already hold what the form should show.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.PrefixSelectorConfiguration

class ResetStateUpdate(
    private val viewModel: EditAddressViewModel,
    private val prefixConfiguration: PrefixSelectorConfiguration,
    private val countryConfiguration: CountrySelectorConfiguration,
    private val isAddressSuggestionEnabled: Boolean,
) : (EditAddressViewState) -> EditAddressViewState {
    /**
     * packStationItems starts empty, so pack stations from the previous state are never kept.
     * Fields not passed take their defaults.
     */
    override fun invoke(state: EditAddressViewState): EditAddressViewState = EditAddressViewState(
        input = viewModel.input,
        prefixSelectorConfiguration = prefixConfiguration,
        countrySelectorConfiguration = countryConfiguration,
        isAddressSuggestionEnabled = isAddressSuggestionEnabled,
        packStationItems = emptyList(),
    )
}
