/*
 * Holds one integer category id; StoreConfigPlainRoom keeps a list of these.
 */
package com.lansafen.mobile.database.impl.room.table.store_config

data class FreeShipmentCategoryIds(
    val id: Int
)
