/*
 * Defines a Room table of value and attributeCode pairs attached to a product, each linked to
 * ProductPlainRoom's productId and deleted by cascade with it.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A parent cannot hold the same value twice, though SQLite treats null values as distinct.
 */
@Entity(
    tableName = "product_configuration_table",
    foreignKeys = [ForeignKey(entity = ProductPlainRoom::class, parentColumns = ["productId"], childColumns = ["productParentId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["productParentId", "value"], unique = true)]
)
data class ProductConfigurationRoom(
    @PrimaryKey(autoGenerate = true)
    val productConfigurationId: Long,
    val productParentId: Long,
    val value: String?,
    val attributeCode: String?
)
