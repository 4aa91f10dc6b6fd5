/*
 * Renders the order-return preview with the store region set to UA.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_return

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion

@Composable
fun OrderReturnScreenContentStoreRegionProvider() {
    // Anything inside that reads LocalStoreRegion gets UA instead of any outer value.
    CompositionLocalProvider(LocalStoreRegion provides StoreRegion.UA) {
        OrderReturnScreenContentPreview()
    }
}
