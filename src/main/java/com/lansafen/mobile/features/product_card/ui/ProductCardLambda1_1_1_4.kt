/*
 * Shared no-argument callback; its invoke body is empty, so nothing runs.
 */
package com.lansafen.mobile.features.product_card.ui

internal object ProductCardLambda1_1_1_4 : Function0<Unit> {
    var `instance`: Function0<Unit> = ProductCardLambda1_1_1_4

    override fun invoke() {
    }
}
