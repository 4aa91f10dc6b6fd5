package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Matched to its config by storeConfigId; no foreign key, so rows outlive deletes.
 */
@Entity
data class StoreConfigPrefixRoom(
    @PrimaryKey val id: Long,
    val storeConfigId: Long,
    val isDefault: Boolean,
    val label: String,
)
