/*
 * Enumerates the address book's bottom sheets as BottomSheet variants: Add carries no data, Edit
 * carries the item to edit, Delete carries the list entry to remove.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.vm

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressBookItem

sealed interface AddressBookBottomSheet : BottomSheet {
    data object Add : AddressBookBottomSheet
    data class Edit(val addressItem : EditAddressBookItem) : AddressBookBottomSheet
    data class Delete(val addressBookListItem: AddressBookListItem) : AddressBookBottomSheet
}
