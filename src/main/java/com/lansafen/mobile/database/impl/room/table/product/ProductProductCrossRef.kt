package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity

/**
 * Links a parent product to one of its children.
 */
@Entity(primaryKeys = ["productParentId", "productChildrenId"])
data class ProductProductCrossRef(
    val productParentId: Long,
    val productChildrenId: Long
)
