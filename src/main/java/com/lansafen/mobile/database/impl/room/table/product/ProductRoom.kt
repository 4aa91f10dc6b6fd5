/*
 * Builds a full product read model: Room loads the embedded product_table row and then fills each
 * list from its child table, matching productParentId against the product's productId.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each Relation runs as a separate query, so DAO methods returning this type should be marked
 * Transaction to keep the row and its lists consistent. A product with no child rows gets empty
 * lists.
 */
data class ProductRoom(
    @Embedded
    val product: ProductPlainRoom,
    @Relation(
        parentColumn = "productId",
        entityColumn = "productParentId"
    )
    val configurations: List<ProductConfigurationRoom>,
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
    val customOptions: List<ProductCustomOptionRoom>,
    @Relation(
        parentColumn = "productId",
        entityColumn = "productParentId"
    )
    val labels: List<ProductLabelRoom>,
    @Relation(
        parentColumn = "productId",
        entityColumn = "productParentId"
    )
    val storeUrls: List<ProductStoreUrlsRoom>
)
