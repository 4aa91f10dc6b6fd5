/*
 * Room entity for one store listed under a store config. StoreConfigRoom loads these rows into
 * availableStores by their storeConfigId.
 */
package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Listed under a config by storeConfigId; deleting the config deletes it.
 */
@Entity(
    tableName = "store_table",
    foreignKeys = [ForeignKey(entity = StoreConfigPlainRoom::class, parentColumns = ["id"], childColumns = ["storeConfigId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("storeConfigId")]
)
/**
 * code and locale have no unique index, so the same store can appear twice under one config.
 */
data class StoreRoom(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val storeConfigId: Long,
    val name: String,
    val locale: String,
    val code: String,
)
