/*
 * Profile fields sent on save; prefix is a label, while birthday and websiteId are optional.
 */
package com.lansafen.mobile.features.profile.impl.edit_profile.vm

import java.util.Date

data class UpdateProfileData(
    val prefix: String,
    val firstName: String,
    val lastName: String,
    val birthday: Date?,
    val email: String,
    val websiteId: Int?
)
