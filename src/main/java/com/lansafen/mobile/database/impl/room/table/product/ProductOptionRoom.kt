/*
 * Keeps a product's selectable options in Room, one row per productOptionId under a
 * ProductPlainRoom parent, with the option's choices held in a list column.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.lansafen.mobile.database.impl.room.utils.ProductTypeConverters
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * The List<ProductOptionType> column can be stored only through the ProductTypeConverters, as Room
 * has no built-in mapping for lists.
 */
@TypeConverters(ProductTypeConverters::class)
@Entity(
    tableName = "product_option_table",
    foreignKeys = [ForeignKey(entity = ProductPlainRoom::class, parentColumns = ["productId"], childColumns = ["productParentId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["productParentId", "productOptionId"], unique = true)]
)
/**
 * productOptionIdKey is the generated key and productOptionId must be unique per parent; productId
 * is a separate nullable String, not the foreign key.
 */
data class ProductOptionRoom(
    @PrimaryKey(autoGenerate = true)
    val productOptionIdKey: Long,
    val productParentId: Long,
    val productOptionId: String,
    val attrId: String?,
    val attrCode: String?,
    val label: String?,
    val productId: String?,
    val productOptionTypes: List<ProductOptionType>
) {
    /**
     * Returns a copy pointing at parentId, keeping the key and the option list.
     */
    fun withParentId(parentId: Long): ProductOptionRoom {
        return copy(productParentId = parentId)
    }
}
