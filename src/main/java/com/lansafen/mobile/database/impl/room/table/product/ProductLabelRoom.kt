package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class ProductLabelRoom(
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
     * Returns a copy; productLabelId stays, so a 0 key is still generated on insert.
     */
    fun withParentId(parentId: Long): ProductLabelRoom {
        return copy(productParentId = parentId)
    }
}
