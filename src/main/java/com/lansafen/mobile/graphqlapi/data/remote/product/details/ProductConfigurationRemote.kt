/*
 * A configuration attribute code paired with its value, both nullable.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

data class ProductConfigurationRemote(
    val value: String?,
    val attributeCode: String?
)
