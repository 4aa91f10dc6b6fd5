/*
 * Holds the user's first and last name, mapped from the remote profile response.
 */
package com.lansafen.mobile.features.account.impl.overview.repository

data class ProfileData(
    val firstName: String,
    val lastName: String,
)
