/*
 * Empty click handler for the sixth outlined button, in Disabled state.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

internal object ComposableSingletonsOutlinedButtonKtLambda_1_1_1_6 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
