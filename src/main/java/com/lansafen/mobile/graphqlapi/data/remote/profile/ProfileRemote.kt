/*
 * Holds a customer profile read from the API. Names, birth date and email are non-null strings,
 * while customer number, website id and prefix may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressItemRemote

@Suppress("LongParameterList")
data class ProfileRemote(
    val customerNumber: String?,
    val websiteId: Int?,
    val prefix: String?,
    val firstName: String,
    val lastName: String,
    val addresses: List<AddressItemRemote>,
    val dateOfBirth: String,
    val email: String,
)
