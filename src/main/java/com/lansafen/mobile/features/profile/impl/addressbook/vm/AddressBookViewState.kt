/*
 * Models the screen as either Loading or Content; Content holds the list rows, an optional
 * predefined Country and an isInProgress flag.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.vm

import com.lansafen.mobile.features.store_config.model.Country

sealed class AddressBookViewState {
    data object Loading : AddressBookViewState()

    data class Content(
        val items: List<AddressBookListItem>,
        val predefinedCountry : Country?,
        val isInProgress : Boolean
    ) : AddressBookViewState()
}
