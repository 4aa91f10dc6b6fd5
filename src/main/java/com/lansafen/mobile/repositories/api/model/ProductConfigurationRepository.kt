/*
 * Pairs an attribute code with its value; either may be null.
 */
package com.lansafen.mobile.repositories.api.model

data class ProductConfigurationRepository(
    val value: String?,
    val attributeCode: String?
)
