package com.lansafen.mobile.features.profile.impl.addressbook.edit.model

/**
 * Whether the address sheet adds a new address or edits a stored one.
 */
enum class EditAddressBookViewMode {
    ADD,
    EDIT,
}
