/*
 * Shared callback that receives a ProductCardItem and ignores it, exposed through the reassignable
 * instance field.
 */
package com.lansafen.mobile.features.product_card.ui

import com.lansafen.mobile.features.product_card.model.ProductCardItem

internal object ProductCardLambda1_1_1_13 : Function1<ProductCardItem, Unit> {
    var `instance`: Function1<ProductCardItem, Unit> = ProductCardLambda1_1_1_13

    override fun invoke(it: ProductCardItem) {
    }
}
