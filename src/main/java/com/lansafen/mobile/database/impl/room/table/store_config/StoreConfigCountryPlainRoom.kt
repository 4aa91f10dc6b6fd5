package com.lansafen.mobile.database.impl.room.table.store_config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Linked to its config only by storeConfigId; no foreign key, so deletes never cascade.
 */
@Entity
data class StoreConfigCountryPlainRoom(
    @PrimaryKey val id: Long,
    val storeConfigId: Long,
    val isDefault: Boolean,
    val code: String,
    val label: String,
    val isPhoneMandatory: Boolean,
)
