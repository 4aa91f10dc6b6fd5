/*
 * Shared callback accepting a Boolean that it discards without any effect.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_3 : Function1<Boolean, Unit> {
    var `instance`: Function1<Boolean, Unit> = ProductCardLambda1_1_1_3

    override fun invoke(it: Boolean) {
    }
}
