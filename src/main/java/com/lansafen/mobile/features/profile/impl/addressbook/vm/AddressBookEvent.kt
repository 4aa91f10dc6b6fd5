/*
 * Defines one-off address book events; Error is the only variant and carries no details.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.vm

sealed interface AddressBookEvent {
    data object Error : AddressBookEvent
}
