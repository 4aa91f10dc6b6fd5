/*
 * Holds product labels in Room, each row tied to a ProductPlainRoom parent and deleted by cascade
 * with it.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A parent cannot carry two labels with the same text and type; rows with null in either column do
 * not collide.
 */
@Entity(
    tableName = "product_label_table",
    foreignKeys = [ForeignKey(entity = ProductPlainRoom::class, parentColumns = ["productId"], childColumns = ["productParentId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["productParentId", "text", "type"], unique = true)]
)
data class ProductLabelRoom(
    @PrimaryKey(autoGenerate = true)
    val productLabelId: Long,
    val productParentId: Long,
    val text: String?,
    val type: String?,
    val percent: Double?,
    val priority: Int,
    val isBadge: Boolean
) {
    /**
     * Returns a copy with only productParentId changed, keeping the key and all other fields; the
     * original object stays as it was.
     */
    fun withParentId(parentId: Long): ProductLabelRoom {
        return copy(productParentId = parentId)
    }
}
