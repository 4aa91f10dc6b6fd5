/*
 * Holds one address book entry: its id, the recipient's Prefix and names, the Address, whether it
 * serves as delivery or billing address, and pack station shipping details, where packStationItem
 * may be null.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.vm

import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.profile.impl.profile.vm.Address
import com.lansafen.mobile.features.store_config.model.Prefix

data class AddressBookItem(
    val id: String,
    val prefix: Prefix,
    val firstName: String,
    val lastName: String,
    val address: Address,
    val isDeliveryAddress: Boolean,
    val isBillingAddress: Boolean,
    val shipToPackStation: Boolean,
    val dhlAccount: String,
    val packStationItem: PackStationItem?,
)
