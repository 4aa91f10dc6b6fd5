package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.store_config.model.Prefix

internal class AuthAuthSignUpViewModelOnPrefixSelected1(
    private val prefix: Prefix
) : (AuthSignUpViewState) -> AuthSignUpViewState {
    /**
     * Only the selected prefix changes. The data class copy keeps the selector's other properties
     * as they were.
     */
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        val prefixSelectorState = state.prefixSelectorState
        return state.copy(
            prefixSelectorState = prefixSelectorState.copy(
                selected = prefix
            )
        )
    }
}
