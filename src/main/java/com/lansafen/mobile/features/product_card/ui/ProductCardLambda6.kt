/*
 * Supplies StoreRegion.DEFAULT through LocalStoreRegion to the sample card row from
 * ProductCardLambda5, remembered so the provided value stays the same across recompositions.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion

/**
 * Composables inside the provided content read the region from LocalStoreRegion.
 */
internal object ProductCardLambda6 {
    // Provides a fixed store region to the sample product cards
    var `instance`: @Composable () -> Unit = {
        CompositionLocalProvider(LocalStoreRegion provides remember { StoreRegion.DEFAULT }, content = ProductCardLambda5.instance)
    }
}
