/*
 * Pairs a pack station id with an optional address and formats both as one line.
 */
package com.lansafen.mobile.features.edit.address

data class PackStationItem(
    val id: Int,
    val address: PackStationAddress?,
) {
    fun toDisplayString(): String {
        val street = address?.street
        val streetNumber = address?.streetNumber
        val postalCode = address?.postalCode
        val city = address?.city
        // String templates print null parts as "null", so id 7 with no address gives "7: null,
        // null null null".
        return "$id: $street, $streetNumber $postalCode $city"
    }
}
