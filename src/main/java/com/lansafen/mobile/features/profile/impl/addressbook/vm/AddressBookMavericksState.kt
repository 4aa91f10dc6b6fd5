/*
 * Mavericks screen state; its defaults start in Loading with refreshing off, so it builds with no
 * arguments.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.vm

import com.airbnb.mvrx.MavericksState

data class AddressBookMavericksState(
    val viewState: AddressBookViewState = AddressBookViewState.Loading,
    val isRefreshing: Boolean = false
) : MavericksState
