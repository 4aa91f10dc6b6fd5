/*
 * Pairs a pack station's integer id with its remote address data.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

data class PackStationRemote(
    val id: Int,
    val address: PackStationAddressRemote
)
