/*
 * Lazy list item that hands the whole details object to orderTotalBillingItem.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lansafen.mobile.features.orders.impl.model.OrderDetails

class OrderTotalBillingItemLambda(
    val details: OrderDetails
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // It skips only when changed and 0x51 equal 16 and the composer is skipping; changed 80
        // gives 80, so it draws.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            orderTotalBillingItem(
                this.details,
                composer,
                8
            )
        }
    }
}
