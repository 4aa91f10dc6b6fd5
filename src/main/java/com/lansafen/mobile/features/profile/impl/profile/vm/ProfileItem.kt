/*
 * Entries of the profile menu, one subclass per action, each with an optional title and an enabled
 * flag that defaults to true. Each subclass overrides both properties and passes them to the base
 * constructor, so code holding a plain ProfileItem reads the same values; equality and copy come
 * from the data classes.
 */
package com.lansafen.mobile.features.profile.impl.profile.vm

internal sealed class ProfileItem(open val title: String?, open val isEnabled: Boolean) {
    data class EditData(
        override val title: String? = null,
        override val isEnabled: Boolean = true
    ) : ProfileItem(title, isEnabled)

    data class ChangePassword(
        override val title: String? = null,
        override val isEnabled: Boolean = true
    ) : ProfileItem(title, isEnabled)

    data class AddressBook(
        override val title: String? = null,
        override val isEnabled: Boolean = true
    ) : ProfileItem(title, isEnabled)

    data class RemoveAccount(
        override val title: String? = null,
        override val isEnabled: Boolean = true
    ) : ProfileItem(title, isEnabled)
}
