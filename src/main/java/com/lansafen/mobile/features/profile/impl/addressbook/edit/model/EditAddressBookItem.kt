/*
 * Holds one address-book entry for editing. Only prefix is required, and every other field
 * defaults to null, covering the name, postal address, delivery and billing flags, and
 * pack-station details.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.model

import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.profile.impl.profile.vm.Address
import com.lansafen.mobile.features.store_config.model.Prefix

data class EditAddressBookItem(
    val id: String? = null,
    val prefix: Prefix,
    val firstName: String? = null,
    val lastName: String? = null,
    val address: Address? = null,
    val isDeliveryAddress: Boolean? = null,
    val isBillingAddress: Boolean? = null,
    val shipToPackStation: Boolean? = null,
    val dhlAccount: String? = null,
    val packStationItem: PackStationItem? = null,
)
