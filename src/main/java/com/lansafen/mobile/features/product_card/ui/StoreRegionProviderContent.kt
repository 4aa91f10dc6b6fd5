/*
 * Shows DemoRow in an IDE preview, providing StoreRegion.DEFAULT through LocalStoreRegion so that
 * any code below that reads it gets the default region.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion

// ==================== Preview ====================

@Preview(showBackground = true)
@Composable
private fun ProductCardPreview() {
    // remember keeps one StoreRegion value across recompositions.
    val storeRegion = remember { StoreRegion.DEFAULT }
    CompositionLocalProvider(LocalStoreRegion provides storeRegion) {
        DemoRow()
    }
}
