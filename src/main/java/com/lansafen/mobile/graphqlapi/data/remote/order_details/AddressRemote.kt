/*
 * Holds one customer address from the order-details response, with street lines kept as a list.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

data class AddressRemote(
    val firstName: String,
    val lastName: String,
    val address: List<String>,
    val addressExtra: String?,
    val cityName: String,
    val countryCode: String?,
    val regionId: String?,
    val zipcode: String?,
    val phone: String?,
)
