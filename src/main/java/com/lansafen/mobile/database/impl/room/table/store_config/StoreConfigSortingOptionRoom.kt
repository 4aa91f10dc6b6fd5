package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Joined to its config by storeConfigId; directionRawValue may be null.
 */
@Entity
data class StoreConfigSortingOptionRoom(
    @PrimaryKey val id: Long,
    val storeConfigId: Long,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val title: String,
    val fieldRawValue: String,
    val directionRawValue: String?,
)
