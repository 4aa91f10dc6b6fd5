/*
 * Holds one postal address of a customer profile; only street, city, country and zip code are
 * required, the rest default to null.
 */
package com.lansafen.mobile.features.profile.impl.profile.vm

import com.lansafen.mobile.features.store_config.model.Country

data class Address(
    val id: String? = null,
    val address: String,
    val addressExtra: String? = null,
    val cityName: String,
    val country: Country,
    val region: Country.Region? = null,
    val zipcode: String,
    val phone: String? = null,
)
