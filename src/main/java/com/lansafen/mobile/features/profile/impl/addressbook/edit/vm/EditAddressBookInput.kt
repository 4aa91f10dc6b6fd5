/*
 * Holds an address-book entry form as an immutable data class that serves the address, prefix and
 * name input interfaces. A secondary constructor fills it from a stored item, and getters expose
 * some fields under the interface names.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.edit.vm

import com.lansafen.mobile.features.edit.address.AddressInput
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.edit.name.NameInput
import com.lansafen.mobile.features.profile.impl.addressbook.edit.model.EditAddressBookItem
import com.lansafen.mobile.features.store_config.model.Country
import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.Prefix
import com.lansafen.mobile.features.store_config.model.PrefixInput

/**
 * Only prefix and country are required, so a blank form needs just those two; every other field
 * defaults to null.
 */
data class EditAddressBookInput(
    val id: String? = null,
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val prefix: Prefix,
    val address: String? = null,
    val addressExtra: String? = null,
    val zipCode: String? = null,
    override val city: String? = null,
    val telephone: String? = null,
    override val country: Country,
    override val region: Country.Region? = null,
    val isDefaultAddress: Boolean? = null,
    val shipToPackStation: Boolean? = null,
    val isBillingAddress: Boolean? = null,
    val packStationItem: PackStationItem? = null,
    override val dhlCustomerNumber: String? = null,
) : AddressInput, PrefixInput, NameInput {

    /**
     * The nested address fields are read null-safely, so an item with no address yields null
     * street, zip, city and phone. In that case country falls back to
     * countrySelectorConfiguration.default. Region is not passed and stays null. isDefaultAddress
     * takes the item's isDeliveryAddress, and dhlCustomerNumber takes its dhlAccount.
     */
    constructor(
        item: EditAddressBookItem,
        countrySelectorConfiguration: CountrySelectorConfiguration
    ) : this(
        id = item.id,
        firstName = item.firstName,
        lastName = item.lastName,
        prefix = item.prefix,
        address = item.address?.address,
        addressExtra = item.address?.addressExtra,
        zipCode = item.address?.zipcode,
        city = item.address?.cityName,
        telephone = item.address?.phone,
        country = item.address?.country
            ?: countrySelectorConfiguration.default,
        isDefaultAddress = item.isDeliveryAddress,
        shipToPackStation = item.shipToPackStation,
        isBillingAddress = item.isBillingAddress,
        packStationItem = item.packStationItem,
        dhlCustomerNumber = item.dhlAccount
    )

    /**
     * The address interface's names map onto this form's own fields.
     */
    override val postalCode: String?
        get() = zipCode
    /**
     * These are computed getters rather than stored values. A copy(zipCode = "123") therefore also
     * reports postalCode as "123", and equals and hashCode never compare them twice.
     */
    override val street: String?
        get() = address
    override val phone: String?
        get() = telephone
    override val streetExtra: String?
        get() = addressExtra
    override val packStation: PackStationItem?
        get() = packStationItem
}
