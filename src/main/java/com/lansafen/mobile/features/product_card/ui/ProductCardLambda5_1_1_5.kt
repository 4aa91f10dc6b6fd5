/*
 * Shared callback that takes a ProductCardItem, ignores it and returns; Lambda is given arity 1.
 */
package com.lansafen.mobile.features.product_card.ui

import com.lansafen.mobile.features.product_card.model.ProductCardItem
import kotlin.jvm.internal.Lambda

internal object ProductCardLambda5_1_1_5 : Lambda<Unit>(1), (ProductCardItem) -> Unit {
    override fun invoke(it: ProductCardItem) {
    }
}
