/*
 * Shared no-argument callback whose invoke returns without doing anything.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_14 : Function0<Unit> {
    var `instance`: Function0<Unit> = ProductCardLambda1_1_1_14

    override fun invoke() {
    }
}
