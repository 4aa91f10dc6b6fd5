/*
 * Sets the pack station checkbox to the given value and rebuilds the whole address field list for
 * that mode from the view model's input and the country options.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.features.edit.address.createFieldStates
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.ToggleButtonState
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration

class PackStationToggleState(
    private val isChecked: Boolean,
    private val viewModel: EditAddressViewModel,
    private val configuration: CountrySelectorConfiguration,
) : (EditAddressViewState) -> EditAddressViewState {
    /**
     * Fields come from viewModel.input, not the incoming addressInputStates, so current errors,
     * options and progress are dropped, and the pack station list starts empty.
     */
    override fun invoke(state: EditAddressViewState): EditAddressViewState = state.copy(
        packStationCheckboxState = state.packStationCheckboxState.copy(isChecked = isChecked),
        addressInputStates = viewModel.input.createFieldStates(
            configuration.options,
            false,
            isPackStation = isChecked,
            packStationList = emptyList()
        ),
    )
}
