/*
 * Models what the account screen can show: signed out with sign-in and payback flags plus an
 * optional hotline configuration, signed in, loading, or an error with its reason and button
 * state.
 */
package com.lansafen.mobile.features.account.impl.account.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration

sealed interface AccountViewState {
    data class SignedOut(
        val forceSignIn: Boolean,
        val isPaybackEnabled: Boolean,
        val supportHotlineConfig: SupportHotlineConfiguration?
    ) : AccountViewState
    data object SignedIn : AccountViewState
    data object Loading : AccountViewState
    data class Error(val reason: Reason, val buttonState: ButtonState) : AccountViewState
}
