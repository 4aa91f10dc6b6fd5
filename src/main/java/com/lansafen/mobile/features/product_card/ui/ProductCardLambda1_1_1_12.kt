/*
 * Shared no-argument callback; invoke has an empty body, so calls do nothing.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_12 : Function0<Unit> {
    var `instance`: Function0<Unit> = ProductCardLambda1_1_1_12

    override fun invoke() {
    }
}
