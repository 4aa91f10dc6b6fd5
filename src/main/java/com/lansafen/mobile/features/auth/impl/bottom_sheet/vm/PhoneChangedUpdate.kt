/*
 * Clears the error on the first Phone entry among the address fields by calling setError(null) on
 * it, then swaps the result in with replaceEqual. A copy of the view state carrying that list is
 * returned.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.address.AddressInputFieldState

internal fun AuthSignUpViewState.phoneChanged(): AuthSignUpViewState {
    return copy(
        addressInputStates = addressInputStates.let { states ->
            val checkedField = states.firstOrNull { it is AddressInputFieldState.Phone }
            // With no Phone entry, the original list goes back into copy, so only the outer state
            // object is new.
            if (checkedField == null) {
                return@let states
            }
            val checkedNewState = checkedField
                .setError(null)
            states
                .replaceEqual(
                    checkedField,
                    checkedNewState
                )
        }
    )
}
