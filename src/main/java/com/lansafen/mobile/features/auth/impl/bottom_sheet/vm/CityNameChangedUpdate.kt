/*
 * Mirrors a typed city name into every AddressSuggestion field and clears the first CityName
 * field's error. The CityName field's own value and messages stay as they were.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState

internal fun AuthSignUpViewState.cityNameChanged(cityName: String): AuthSignUpViewState {
    var addressFieldStates = addressInputStates.map { addressFieldState ->
        if (addressFieldState is AddressInputFieldState.AddressSuggestion) {
            // Only the city changes in the suggestion value. For example, typing "Bonn" over
            // street "Main St" keeps "Main St".
            addressFieldState.copy(value = addressFieldState.value.copy(city = cityName))
        } else addressFieldState
    }
    addressFieldStates.firstOrNull { it is AddressInputFieldState.CityName }?.let { stateElement ->
        addressFieldStates = addressFieldStates.replaceEqual(oldValue = stateElement,
            newValue = stateElement.setError(null)
        )
    }
    return copy(
        addressInputStates = addressFieldStates
    )
}
