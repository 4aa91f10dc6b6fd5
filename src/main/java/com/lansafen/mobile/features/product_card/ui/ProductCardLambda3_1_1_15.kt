/*
 * Shared callback that ignores its Boolean argument; Lambda is given arity 1.
 */
package com.lansafen.mobile.features.product_card.ui

import kotlin.jvm.internal.Lambda

internal object ProductCardLambda3_1_1_15 : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
