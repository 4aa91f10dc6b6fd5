/*
 * Room entity for one region of a country. StoreConfigCountryRoom loads these rows into its
 * regions list. The parent is a country row, not the store config itself.
 */
package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Belongs to a country through storeConfigCountryId; deleting the country deletes it.
 */
@Entity(
    tableName = "store_config_region_table",
    foreignKeys = [ForeignKey(entity = StoreConfigCountryPlainRoom::class, parentColumns = ["id"], childColumns = ["storeConfigCountryId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("storeConfigCountryId")]
)
/**
 * id is the key Room generates for the row and is separate from regionId, which is a string
 * column. The index on storeConfigCountryId serves both the relation lookup and the cascade.
 */
data class StoreConfigRegionRoom(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val storeConfigCountryId: Long,
    val regionId: String,
    val code: String,
    val label: String,
)
