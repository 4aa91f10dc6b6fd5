/*
 * Holds composable lambdas as shared values: a fixed-height spacer usable as lazy list item
 * content, and a preview of the order overview. The preview runs through orderListPreview, which
 * provides StoreRegion.DEFAULT to LocalStoreRegion before invoking orderListPreviewContent, so
 * anything inside that reads the local gets a value.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.orders.impl.model.Order
import com.lansafen.mobile.features.orders.impl.model.OrderStatus
import java.util.Date

internal object ComposableSingletonsOrderListOverviewKt {

    /**
     * The LazyItemScope receiver lets this be passed directly as item content in a lazy list.
     */
    val listSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(ABDimens.itemSpacing))
    }

    /**
     * Sample data is one PROCESSING order of 14.56 EUR dated now, and the empty lambdas ignore
     * load-more and click events.
     */
    val orderListPreviewContent: @Composable () -> Unit = {
        OrderListOverview(
            Modifier.fillMaxWidth().wrapContentHeight().background(Color.White),
            listOf(Order("", "76384", Date(), OrderStatus.PROCESSING, 14.56, "EUR")),
            false,
            {},
            {}
        )
    }

    // Preview content with a store region provided
    val orderListPreview: @Composable () -> Unit = {
        CompositionLocalProvider(LocalStoreRegion provides StoreRegion.DEFAULT, content = orderListPreviewContent)
    }
}
