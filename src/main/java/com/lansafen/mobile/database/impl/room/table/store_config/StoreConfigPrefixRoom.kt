/*
 * Room entity for one selectable prefix label of a store config. StoreConfigRoom loads these rows
 * into prefixList by their storeConfigId.
 */
package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Matched to its config by storeConfigId; deleting the config deletes it.
 */
@Entity(
    tableName = "store_config_prefix_table",
    foreignKeys = [ForeignKey(entity = StoreConfigPlainRoom::class, parentColumns = ["id"], childColumns = ["storeConfigId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("storeConfigId")]
)
/**
 * isDefault is a plain column. Nothing in this table limits how many rows of one config set it to
 * true.
 */
data class StoreConfigPrefixRoom(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val storeConfigId: Long,
    val isDefault: Boolean,
    val label: String,
)
