/*
 * Room entity for one sorting option of a store config. StoreConfigRoom loads these rows into
 * sortingOptions, and deleting the config deletes them.
 */
package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "store_config_sorting_option_table",
    foreignKeys = [ForeignKey(entity = StoreConfigPlainRoom::class, parentColumns = ["id"], childColumns = ["storeConfigId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("storeConfigId")]
)
/**
 * fieldRawValue and directionRawValue hold raw strings, and directionRawValue may be null. This
 * table does not limit isSelected to one row per config.
 */
data class StoreConfigSortingOptionRoom(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val storeConfigId: Long,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val title: String,
    val fieldRawValue: String,
    val directionRawValue: String?,
)
