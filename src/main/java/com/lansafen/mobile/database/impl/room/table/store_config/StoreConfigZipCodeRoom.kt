package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Belongs to a country through storeConfigCountryId, with no foreign key enforcing it.
 */
@Entity
data class StoreConfigZipCodeRoom(
    @PrimaryKey val id: Long,
    val storeConfigCountryId: Long,
    val example: String,
    val pattern: String,
)
