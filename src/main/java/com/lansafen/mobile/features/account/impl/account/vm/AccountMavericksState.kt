/*
 * Holds the account view state for Mavericks, starting in Loading.
 */
package com.lansafen.mobile.features.account.impl.account.vm

import com.airbnb.mvrx.MavericksState

data class AccountMavericksState(
    val viewState: AccountViewState = AccountViewState.Loading
) : MavericksState
