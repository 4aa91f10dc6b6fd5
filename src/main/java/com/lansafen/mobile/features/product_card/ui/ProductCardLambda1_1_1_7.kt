/*
 * Shared callback that takes a Boolean, ignores it and does nothing.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_7 : Function1<Boolean, Unit> {
    var `instance`: Function1<Boolean, Unit> = ProductCardLambda1_1_1_7

    override fun invoke(it: Boolean) {
    }
}
