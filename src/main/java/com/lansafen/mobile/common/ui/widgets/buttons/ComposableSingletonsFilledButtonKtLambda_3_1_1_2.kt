/*
 * No-argument function that returns immediately and produces no effects.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

internal object ComposableSingletonsFilledButtonKtLambda_3_1_1_2 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
