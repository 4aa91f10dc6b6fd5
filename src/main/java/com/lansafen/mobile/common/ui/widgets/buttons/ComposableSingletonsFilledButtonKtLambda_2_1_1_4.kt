/*
 * Do-nothing function object, one instance reused wherever it is passed.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

internal object ComposableSingletonsFilledButtonKtLambda_2_1_1_4 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
