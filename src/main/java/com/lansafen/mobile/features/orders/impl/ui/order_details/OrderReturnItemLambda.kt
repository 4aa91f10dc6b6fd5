/*
 * Lazy list item that draws orderReturnItem for the captured status. It gives that item a
 * ReturnOrderLambda, which builds OrderReturnDetails from details and hands it to onReturn.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lansafen.mobile.features.orders.impl.model.OrderDetails
import com.lansafen.mobile.features.orders.impl.model.OrderReturnDetails
import com.lansafen.mobile.features.orders.impl.model.OrderReturnStatus

class OrderReturnItemLambda(
    val status: OrderReturnStatus,
    val parentChanged: Int,
    val onReturn: (OrderReturnDetails) -> Unit,
    val details: OrderDetails
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new ReturnOrderLambda is created on each draw; the flags are (parentChanged shr 6)
            // and 0xe, so 0x380 gives 14 while 0x40 gives 0.
            orderReturnItem(
                this.status,
                ReturnOrderLambda(this.onReturn, this.details),
                composer,
                this.parentChanged shr 6 and 0xe
            )
        }
    }
}
