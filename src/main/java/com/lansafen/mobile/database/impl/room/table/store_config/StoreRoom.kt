package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Listed under a config by storeConfigId; no foreign key removes it with that config.
 */
@Entity
data class StoreRoom(
    @PrimaryKey val id: Long,
    val storeConfigId: Long,
    val name: String,
    val locale: String,
    val code: String,
)
