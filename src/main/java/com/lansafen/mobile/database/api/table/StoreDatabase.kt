/*
 * Describes one store by name, locale and code, as held in StoreConfigDatabase.availableStores.
 */
package com.lansafen.mobile.database.api.table

data class StoreDatabase(
    val name: String,
    val locale: String,
    val code: String
)
