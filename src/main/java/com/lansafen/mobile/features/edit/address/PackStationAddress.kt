/*
 * Holds the parts of a pack station's address, and any part may be null.
 */
package com.lansafen.mobile.features.edit.address

data class PackStationAddress(
    val street: String?,
    val streetNumber: String?,
    val postalCode: String?,
    val city: String?,
)
