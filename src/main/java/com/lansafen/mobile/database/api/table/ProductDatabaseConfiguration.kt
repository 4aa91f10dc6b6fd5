/*
 * Pairs a nullable attribute code with its nullable value; either may be missing.
 */
package com.lansafen.mobile.database.api.table

data class ProductDatabaseConfiguration(
    val value: String?,
    val attributeCode: String?
)
