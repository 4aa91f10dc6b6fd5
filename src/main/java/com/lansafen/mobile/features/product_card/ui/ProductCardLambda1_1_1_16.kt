/*
 * Shared no-argument callback held in instance; invoking it does nothing.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_16 : Function0<Unit> {
    var `instance`: Function0<Unit> = ProductCardLambda1_1_1_16

    override fun invoke() {
    }
}
