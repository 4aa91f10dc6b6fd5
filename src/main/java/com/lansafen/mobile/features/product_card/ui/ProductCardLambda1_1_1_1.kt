/*
 * Shared callback that takes a ProductCardItem and does nothing with it, reachable through the
 * mutable instance field.
 */
package com.lansafen.mobile.features.product_card.ui

import com.lansafen.mobile.features.product_card.model.ProductCardItem

internal object ProductCardLambda1_1_1_1 : Function1<ProductCardItem, Unit> {
    var `instance`: Function1<ProductCardItem, Unit> = ProductCardLambda1_1_1_1

    override fun invoke(it: ProductCardItem) {
    }
}
