/*
 * Holds the customer data shown on the profile screen; ProfileViewModel reads defaultAddress to
 * decide whether the address book entry is enabled.
 */
package com.lansafen.mobile.features.profile.impl.profile.vm

import com.lansafen.mobile.features.store_config.model.Prefix
import java.util.Date

data class Profile(
    val customerNumber: String?,
    val websiteId: Int?,
    val prefix: Prefix,
    val firstName: String,
    val lastName: String,
    val defaultAddress: Address?,
    val email: String,
    val birthday: Date?
)
