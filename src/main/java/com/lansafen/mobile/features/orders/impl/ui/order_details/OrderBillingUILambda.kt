/*
 * Restart body for OrderBillingUI, re-invoking it with the captured modifier, title and content
 * composable.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class OrderBillingUILambda(
    val modifier: Modifier,
    val title: String,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedParam: Int) {
        // The content lambda is passed on as is; the flags are the captured changed with bit 0
        // set, so 2 becomes 3.
        OrderBillingUI(
            this.modifier,
            this.title,
            this.content,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
