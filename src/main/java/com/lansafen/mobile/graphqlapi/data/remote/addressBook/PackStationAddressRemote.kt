/*
 * Holds a pack station's street, number, postcode and city, each of which may be absent.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

data class PackStationAddressRemote(
    val street: String?,
    val streetNumber: String?,
    val postalCode: String?,
    val city: String?
)
