/*
 * Shared callback taking no arguments that does nothing; Lambda is given arity 0.
 */
package com.lansafen.mobile.features.product_card.ui

import kotlin.jvm.internal.Lambda

internal object ProductCardLambda3_1_1_8 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
