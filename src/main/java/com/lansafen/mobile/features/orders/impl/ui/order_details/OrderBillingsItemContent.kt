/*
 * Draws one billing row of a lazy list: the index picks an entry from billings, and the currency
 * comes from the order details.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lansafen.mobile.features.orders.impl.model.OrderBilling
import com.lansafen.mobile.features.orders.impl.model.OrderDetails

internal class OrderBillingsItemContent(
    private val billings: List<OrderBilling>,
    private val details: OrderDetails,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be below billings.size; the builder passes that size as the item count,
        // so Compose only asks for indices in range.
        OrderArticleBillingItem(
            item = billings[index],
            currencyCode = details.currency,
        )
    }
}
