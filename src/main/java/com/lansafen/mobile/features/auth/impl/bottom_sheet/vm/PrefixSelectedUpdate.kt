/*
 * Returns a copy of the view state whose prefix selector has selectedPrefix as its selected value,
 * while the selector's other fields and the rest of the state are copied unchanged.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.store_config.model.Prefix

internal fun AuthSignUpViewState.prefixSelected(selectedPrefix: Prefix): AuthSignUpViewState {
    return copy(
        prefixSelectorState = prefixSelectorState.copy(
            selected = selectedPrefix
        )
    )
}
