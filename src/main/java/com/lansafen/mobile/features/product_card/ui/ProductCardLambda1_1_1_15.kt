/*
 * Shared callback taking a Boolean; the value is ignored and nothing happens.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_15 : Function1<Boolean, Unit> {
    var `instance`: Function1<Boolean, Unit> = ProductCardLambda1_1_1_15

    override fun invoke(it: Boolean) {
    }
}
