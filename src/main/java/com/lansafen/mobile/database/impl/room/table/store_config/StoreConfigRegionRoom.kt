package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Belongs to a country through storeConfigCountryId; no foreign key enforces the link.
 */
@Entity
data class StoreConfigRegionRoom(
    @PrimaryKey val id: Long,
    val storeConfigCountryId: Long,
    val regionId: String,
    val code: String,
    val label: String,
)
