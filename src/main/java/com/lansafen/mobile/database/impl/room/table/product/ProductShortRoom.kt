/*
 * Pairs the reduced product projection with its media, options and labels, leaving out the
 * configurations, custom options and store URLs that ProductRoom loads.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The embedded projection must include productId, since every Relation matches on it.
 */
data class ProductShortRoom(
    @Embedded val product: ProductShortPlainRoom,
    @Relation(
        parentColumn = "productId",
        entityColumn = "productParentId"
    )
    val media: List<ProductMediaRoom>,
    @Relation(
        parentColumn = "productId",
        entityColumn = "productParentId"
    )
    val options: List<ProductOptionRoom>,
    @Relation(
        parentColumn = "productId",
        entityColumn = "productParentId"
    )
    val labels: List<ProductLabelRoom>
)
