/*
 * Stores per-store URLs for a product in a child table linked to product_table.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a product also deletes its URLs, and the unique index allows at most one URL per
 * storeCode for each product.
 */
@Entity(
    tableName = "product_store_urls_table",
    foreignKeys = [ForeignKey(entity = ProductPlainRoom::class, parentColumns = ["productId"], childColumns = ["productParentId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["productParentId", "storeCode"], unique = true)]
)
/**
 * With autoGenerate, inserting 0 as the id lets SQLite assign the next one.
 */
data class ProductStoreUrlsRoom(
    @PrimaryKey(autoGenerate = true) val productStoreUrlId: Long,
    val productParentId: Long,
    val storeCode: String,
    val url: String
)
