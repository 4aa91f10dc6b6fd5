/*
 * Reducer for a phone edit. It finds the first Phone entry among the address field states and
 * swaps it, via replaceEqual, for a copy with its error cleared by setError(null). All other
 * entries and state fields are kept.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.address.AddressInputFieldState

internal object OnPhoneChangedUpdate : (EditProfileViewState) -> EditProfileViewState {

    override fun invoke(state: EditProfileViewState): EditProfileViewState {
        val addressStates = state.addressInputStates
        val phoneState = addressStates.firstOrNull { it is AddressInputFieldState.Phone }
        // Without a Phone entry there is no error to clear, so the list is returned unchanged.
        val newAddressStates = if (phoneState == null) {
            addressStates
        } else {
            addressStates.replaceEqual(
                oldValue = phoneState,
                newValue = phoneState.setError(null)
            )
        }

        return state.copy(
            addressInputStates = newAddressStates
        )
    }
}
