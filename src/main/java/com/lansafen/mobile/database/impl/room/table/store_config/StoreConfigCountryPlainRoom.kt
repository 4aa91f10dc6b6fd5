/*
 * Room entity for one country row under a store config. StoreConfigRoom loads these rows through
 * its countryList relation, and each row is wrapped in a StoreConfigCountryRoom together with its
 * regions and zip code patterns.
 */
package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Linked to its config by storeConfigId; deleting the config deletes it.
 */
@Entity(
    tableName = "store_config_country_table",
    foreignKeys = [ForeignKey(entity = StoreConfigPlainRoom::class, parentColumns = ["id"], childColumns = ["storeConfigId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("storeConfigId")]
)
/**
 * Passing 0 as id lets Room generate the key on insert. Region and zip code rows point at this id,
 * so changing it cuts them off from their country.
 */
data class StoreConfigCountryPlainRoom(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val storeConfigId: Long,
    val isDefault: Boolean,
    val code: String,
    val label: String,
    val isPhoneMandatory: Boolean,
)
