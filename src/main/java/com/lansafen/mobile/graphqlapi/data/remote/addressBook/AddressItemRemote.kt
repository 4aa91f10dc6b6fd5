/*
 * Carries one address-book entry between the GraphQL layer and callers. The list mapper fills it
 * from query items, and the add and edit services turn it back into mutation input.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

data class AddressItemRemote(
    val id: String,
    val prefix: String?,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val address: List<String>,
    val addressExtra: String?,
    val cityName: String,
    val zipCode: String,
    val regionId: String?,
    val countryCode: String,
    val isBilling: Boolean,
    val isDeliveryAddress: Boolean,
    val shipToPackStation: Int?,
    val dhlAccount:String?
)
