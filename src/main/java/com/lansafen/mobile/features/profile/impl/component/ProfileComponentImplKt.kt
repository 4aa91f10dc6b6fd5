/*
 * Route definitions shared inside the module by ProfileComponentImpl, plus the ordered profile
 * items: edit data, change password, address book.
 */
package com.lansafen.mobile.features.profile.impl.component

import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.features.profile.impl.profile.vm.ProfileItem

internal val profileScreenRoute = LeafScreen(route = "profile")
internal val addressBookRoute = LeafScreen(route = "addressBook")
internal val removeAccountRoute = LeafScreen(route = "remove_account")
internal val profileItems = listOf(
    ProfileItem.EditData(),
    ProfileItem.ChangePassword(),
    ProfileItem.AddressBook()
)
