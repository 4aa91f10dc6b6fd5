/*
 * Applies a typed city name to the edit-address state. Every AddressSuggestion entry gets a copy
 * of its value with the new city, and the first CityName field has its error cleared; other
 * entries pass through unchanged.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressViewState

internal class OnCityNameChangedUpdate(
    private val cityName: String
) : (EditAddressViewState) -> EditAddressViewState {
    override fun invoke(
        state: EditAddressViewState
    ): EditAddressViewState {
        var fieldStates = state.addressInputStates.map { fieldState ->
            when (fieldState) {
                is AddressInputFieldState.AddressSuggestion -> fieldState.copy(
                    value = fieldState.value.copy(city = cityName)
                )

                else -> fieldState
            }
        }
        // Without a CityName field, only the suggestion updates are applied.
        fieldStates.firstOrNull { it is AddressInputFieldState.CityName }?.let { fieldState ->
            fieldStates = fieldStates.replaceEqual(fieldState, fieldState.setError(error = null))
        }
        return state.copy(addressInputStates = fieldStates)
    }
}
