/*
 * Shared callback that takes a Boolean, ignores it and does nothing.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_11 : Function1<Boolean, Unit> {
    var `instance`: Function1<Boolean, Unit> = ProductCardLambda1_1_1_11

    override fun invoke(it: Boolean) {
    }
}
