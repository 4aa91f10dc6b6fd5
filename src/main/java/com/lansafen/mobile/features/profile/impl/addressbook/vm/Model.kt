/*
 * Shared empty Content value: no rows, no predefined country, not in progress.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.vm

val emptyContent = AddressBookViewState.Content(emptyList(), null, false)
