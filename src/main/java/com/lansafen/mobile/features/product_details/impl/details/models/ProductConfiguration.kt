/*
 * Holds one configuration entry as a value paired with its attribute code, both optional.
 */
package com.lansafen.mobile.features.product_details.impl.details.models

data class ProductConfiguration(
    val value: String?,
    val attributeCode: String?
)
