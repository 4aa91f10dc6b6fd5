/*
 * Updates the address fields after a pack station item is chosen, or set to null. The city, pack
 * station and zip code fields are refilled from the view model's input with their errors removed.
 * The city field stays editable only when item is null. The pack station entry then has its error
 * cleared once more through replaceEqual.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal class OnPackStationSelectedState(
    private val viewModel: EditAddressViewModel,
    private val item: PackStationItem?
) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(state: EditAddressViewState): EditAddressViewState {
        val addressInputStates = state.addressInputStates.map {
            when (it) {
                is AddressInputFieldState.CityName -> {
                    // Two copies are chained. The first sets the city text, using an empty string
                    // when input.city is null, and drops the error. The second disables the field
                    // whenever an item is present.
                    return@map it.copy(
                        value = viewModel.input.city.orEmpty(),
                        error = null
                    ).copy(isEnabled = item == null)
                }

                is AddressInputFieldState.PackStation,
                is AddressInputFieldState.ZipCode -> it.withInput(
                    input = viewModel.input,
                    error = null
                )

                else -> it
            }
        }
        // The search runs on the freshly mapped list, so the replaced entry is the refilled pack
        // station field.
        val inputState = addressInputStates.find { it is AddressInputFieldState.PackStation }
        return state.copy(
            addressInputStates = if (inputState != null) addressInputStates.replaceEqual(
                oldValue = inputState,
                newValue = inputState.setError(null)
            ) else addressInputStates
        )
    }
}
