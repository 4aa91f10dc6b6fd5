/*
 * Lazy list item that passes details.orderReferenceNo, orderDate and status to Header.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lansafen.mobile.features.orders.impl.model.OrderDetails

class OrderDetailsHeaderItemLambda(
    val details: OrderDetails
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when changed and 0x51 equal 16 and the composer is skipping;
        // changed 0 gives 0, so Header is called.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Header(
                this.details.orderReferenceNo,
                this.details.orderDate,
                this.details.status,
                composer,
                64
            )
        }
    }
}
