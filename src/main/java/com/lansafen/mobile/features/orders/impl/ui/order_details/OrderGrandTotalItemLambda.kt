/*
 * Lazy list item that shows the grand total row, passing a label from R.string.orders_grand_total,
 * details.finalGrandTotal and details.currency to orderFieldPriceItem.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.model.OrderDetails

class OrderGrandTotalItemLambda(
    val details: OrderDetails
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // It uses the same skip test as the other items: changed 16 skips if the composer is
        // skipping, while changed 0 gives 0 and draws.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is resolved with stringResource during composition, before
            // orderFieldPriceItem runs.
            orderFieldPriceItem(
                stringResource(
                    R.string.orders_grand_total,
                    composer
                ),
                this.details.finalGrandTotal,
                this.details.currency,
                0L,
                FontWeight.G,
                composer,
                24576,
                8
            )
        }
    }
}
