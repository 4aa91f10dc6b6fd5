package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One URL per store code. productParentId holds the owning product's productId. An id of 0 lets
 * Room assign one.
 */
@Entity
data class ProductStoreUrlsRoom(
    @PrimaryKey(autoGenerate = true) val productStoreUrlId: Long,
    val productParentId: Long,
    val storeCode: String,
    val url: String
)
