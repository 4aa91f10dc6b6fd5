/*
 * Carries profile edit fields; websiteId defaults to null, and birthday may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import java.util.Date

data class EditProfileInputRemote(
    val prefix: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val websiteId: Int? = null,
    val birthday: Date?,
)
