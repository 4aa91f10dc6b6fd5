/*
 * Revalidates the region field against the view model's current input and then, based on that
 * field's type, refreshes dependent fields, returning a copy of the view state.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.updateCityFieldState
import com.lansafen.mobile.features.edit.address.updatePhoneFieldState
import com.lansafen.mobile.features.edit.address.updateRegionFieldState
import com.lansafen.mobile.features.edit.address.updateZipCodeFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

class RegionSelectedState(private val viewModel: EditAddressViewModel) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        val input = viewModel.input
        var states = state.addressInputStates
        // Only the first Region entry is handled; with none the field list is returned unchanged
        // and nothing is validated.
        val regionState = states.find { it is AddressInputFieldState.Region }
        if (regionState != null) {
            // validate yields a result whose value is the checked field state, and that state
            // takes the place of the original entry.
            states = states.replaceEqual(
                oldValue = regionState,
                newValue = regionState.validate(input = input).value
            )
            // The type test uses the field as found before validation: a Country state rebuilds
            // region, phone and zip from input.country, a PackStation state rebuilds zip and city,
            // and other types stop here.
            when (regionState) {
                is AddressInputFieldState.Country -> {
                    val country = input.country
                    states = states.updateRegionFieldState(country.regions)
                        .updatePhoneFieldState(country.isPhoneMandatory)
                        .updateZipCodeFieldState(input = input)
                }

                is AddressInputFieldState.PackStation -> {
                    states = states.updateZipCodeFieldState(input = input).updateCityFieldState(input = input)
                }

                else -> {}
            }
        }
        return state.copy(addressInputStates = states)
    }
}
