/*
 * Gathers the values of a profile edit form into one immutable record and serves it to the
 * address, birthday, email, prefix and name input contracts at once. Prefix and country must
 * always be given, while every other field defaults to null, so an otherwise empty form is still a
 * valid instance.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import com.lansafen.mobile.features.edit.address.AddressInput
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.edit.birthday.BirthdayInput
import com.lansafen.mobile.features.edit.email.EmailInput
import com.lansafen.mobile.features.edit.name.NameInput
import com.lansafen.mobile.features.store_config.model.Country
import com.lansafen.mobile.features.store_config.model.Prefix
import com.lansafen.mobile.features.store_config.model.PrefixInput
import java.util.Date

data class EditProfileInput(
    override val prefix: Prefix,
    override val firstName: String? = null,
    override val lastName: String? = null,
    val address: String? = null,
    val addressExtra: String? = null,
    val zipCode: String? = null,
    override val city: String? = null,
    val telephone: String? = null,
    override val country: Country,
    override val region: Country.Region? = null,
    override val birthday: Date? = null,
    override val email: String? = null,
    override val dhlCustomerNumber: String? = null,
    val packStationItem: PackStationItem? = null,
    val websiteId: Int? = null
) : AddressInput, BirthdayInput, EmailInput, PrefixInput, NameInput {
    /**
     * These getters alias the interface names onto this class's own fields rather than storing
     * copies, so copy(zipCode = "12345") also changes postalCode.
     */
    override val postalCode
        get() = zipCode
    override val packStation
        get() = packStationItem
    override val street
        get() = address
    override val phone
        get() = telephone
    override val streetExtra
        get() = addressExtra
}
