/*
 * Restart body for OrderArticleBillingItem that redraws it from the captured billing, currency
 * string and changed flags.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.lansafen.mobile.features.orders.impl.model.OrderBilling

class OrderArticleBillingItemLambda(
    val billing: OrderBilling,
    val currency: String,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedParam: Int) {
        // Bit 0 is set on the captured changed before updateChangedFlags, so 6 becomes 7.
        OrderArticleBillingItem(
            this.billing,
            this.currency,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
