package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing 0 as productConfigurationId lets Room generate the key on insert.
 */
@Entity
internal data class ProductConfigurationRoom(
    @PrimaryKey(autoGenerate = true)
    val productConfigurationId: Long,
    val productParentId: Long,
    val value: String?,
    val attributeCode: String?
)
