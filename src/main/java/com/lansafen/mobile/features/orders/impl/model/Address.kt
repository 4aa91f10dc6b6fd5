/*
 * Holds an address; names, street line and country are required, while the other parts may be
 * null.
 */
package com.lansafen.mobile.features.orders.impl.model

import com.lansafen.mobile.features.store_config.model.Country

data class Address(
    val firstName: String,
    val lastName: String,
    val address: String,
    val addressExtra: String?,
    val cityName: String?,
    val country: Country,
    val region: Country.Region?,
    val zipcode: String?,
    val phone: String?
)
