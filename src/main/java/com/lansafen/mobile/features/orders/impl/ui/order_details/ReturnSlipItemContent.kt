/*
 * Draws one return slip in a lazy list. Invoke picks the slip by index and gives
 * OrderReturnSlipsView a full-width, padded row with its date, product names, return id and order
 * id.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.utils.time.formatDate
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.orders.impl.model.ReturnSlip

internal class ReturnSlipItemContent(
    private val returnSlips: List<ReturnSlip>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = returnSlips[index]
        // A null date becomes an empty string; otherwise it is formatted with the store region's
        // locale. Null product names become empty strings, and a null product list gives an empty
        // name list. The returnId comes from the first returned product only, and is null when
        // that list is null or empty.
        OrderReturnSlipsView(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(ABDimens.paddingMedium),
            returnedDate = item.date?.formatDate(LocalStoreRegion.current.locale).orEmpty(),
            productNames = item.returnedProducts?.map { it.name.orEmpty() }.orEmpty(),
            returnId = item.returnedProducts?.firstOrNull()?.returnId,
            orderId = item.orderId,
        )
    }
}
