/*
 * Pairs a store code with a URL, and neither may be null.
 */
package com.lansafen.mobile.database.api.table

data class ProductDatabaseStoreUrl(
    val storeCode: String,
    val url: String,
)
