/*
 * Shared no-argument callback whose invoke does nothing when called.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_10 : Function0<Unit> {
    var `instance`: Function0<Unit> = ProductCardLambda1_1_1_10

    override fun invoke() {
    }
}
