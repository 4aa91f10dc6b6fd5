/*
 * Wraps an AddressBookItem with list-row flags saying whether it is deleted and whether deletion
 * is enabled.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.vm

data class AddressBookListItem(
    val data : AddressBookItem,
    val isDeleted : Boolean,
    val isDeleteEnabled : Boolean
)
