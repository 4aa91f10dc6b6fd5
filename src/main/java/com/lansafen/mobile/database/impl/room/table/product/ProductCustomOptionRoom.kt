package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Room cannot store List columns itself; productCustomOptionValues needs a registered type
 * converter.
 */
@TypeConverters
@Entity
internal data class ProductCustomOptionRoom(
    @PrimaryKey(autoGenerate = true)
    val productCustomOptionIdKey: Long,
    val productParentId: Long,
    val productCustomOptionId: Int,
    val productCustomOptionTitle: String,
    val productCustomOptionValues: List<ProductCustomOptionType>,
)
