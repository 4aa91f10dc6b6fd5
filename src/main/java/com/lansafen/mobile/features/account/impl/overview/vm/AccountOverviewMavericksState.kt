/*
 * Mavericks state of the account overview, which starts as Loading until the view model sets
 * another view state.
 */
package com.lansafen.mobile.features.account.impl.overview.vm

import com.airbnb.mvrx.MavericksState

data class AccountOverviewMavericksState(
    val viewState: AccountOverviewViewState = AccountOverviewViewState.Loading
) : MavericksState
