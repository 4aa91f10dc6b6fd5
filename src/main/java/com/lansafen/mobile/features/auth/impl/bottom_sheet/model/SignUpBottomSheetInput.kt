/*
 * Holds the values a sign-up form collects and exposes them through the shared address, email,
 * prefix, name and password input interfaces, so code written against those interfaces can read
 * them. Several interface properties map to differently named fields: zipCode becomes postalCode,
 * address becomes street, telephone becomes phone, and addressExtra becomes streetExtra.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.model

import com.lansafen.mobile.features.edit.address.AddressInput
import com.lansafen.mobile.features.edit.address.PackStationItem
import com.lansafen.mobile.features.edit.email.EmailInput
import com.lansafen.mobile.features.edit.name.NameInput
import com.lansafen.mobile.features.edit.password.PasswordInput
import com.lansafen.mobile.features.store_config.model.Country
import com.lansafen.mobile.features.store_config.model.Prefix
import com.lansafen.mobile.features.store_config.model.PrefixInput

data class SignUpBottomSheetInput(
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
    override val email: String? = null,
    override val newPassword: String? = null,
    override val repeatPassword: String? = null,
    override val dhlCustomerNumber: String? = null,
    val touAccepted: Boolean? = null,
    val newsletterAccepted: Boolean? = null,
) : AddressInput, EmailInput, PrefixInput, NameInput, PasswordInput {
    override val postalCode: String?
        get() = zipCode
    /**
     * Fixed to null, so readers of PasswordInput never get a current password from this form; only
     * newPassword and repeatPassword are carried.
     */
    override val currentPassword: String?
        get() = null
    /**
     * Fixed to null because the form has no pack station field.
     */
    override val packStation: PackStationItem?
        get() = null
    override val street: String?
        get() = address
    override val phone: String?
        get() = telephone
    override val streetExtra: String?
        get() = addressExtra
}
