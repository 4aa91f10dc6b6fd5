package com.lansafen.mobile.database.impl.room.utils

import com.lansafen.mobile.database.api.table.ProductDatabaseOption
import com.lansafen.mobile.database.impl.room.table.product.ProductOptionRoom
import com.lansafen.mobile.database.impl.room.table.product.ProductOptionType

/**
 * Builds the Room row for one option of a product. Each value becomes a ProductOptionType in the
 * same order and keeps its own index.
 */
fun ProductDatabaseOption.toProductOptionRoom(productParentId: Long) = ProductOptionRoom(
    productOptionIdKey = 0,
    productParentId = productParentId,
    productOptionId = this.id,
    attrId = this.attrId,
    attrCode = this.attrCode,
    label = this.label,
    productId = this.productId,
    productOptionTypes = this.values.map { value ->
        ProductOptionType(
            index = value.index,
            label = value.label,
            isInStock = value.isInStock,
            imageUrl = value.imageUrl,
            colorHex = value.colorHex
        )
    }
)
