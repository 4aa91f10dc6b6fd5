/*
 * Shared no-argument callback with an empty invoke, so calls have no effect.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_2 : Function0<Unit> {
    var `instance`: Function0<Unit> = ProductCardLambda1_1_1_2

    override fun invoke() {
    }
}
