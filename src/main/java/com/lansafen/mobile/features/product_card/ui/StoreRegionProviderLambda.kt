/*
 * Runs the product card preview gallery with StoreRegion.DEFAULT supplied through
 * LocalStoreRegion.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion

internal object StoreRegionProviderLambda {

    /**
     * remember keeps the same provided value across recompositions of this lambda.
     */
    val storeRegionProvider: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalStoreRegion provides remember { StoreRegion.DEFAULT },
            ProductCardPreviewLambda.productCardsPreview
        )
    }
}
