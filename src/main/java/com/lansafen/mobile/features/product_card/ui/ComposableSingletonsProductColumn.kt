/*
 * columnStoreRegionProvider provides StoreRegion.DEFAULT as LocalStoreRegion and renders
 * columnContent, an empty Column, within that scope.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion

/**
 * The Column has no children, so nothing visible is drawn.
 */
internal val columnContent: @Composable () -> Unit = {
    Column {}
}

internal val columnStoreRegionProvider: @Composable () -> Unit = {
    CompositionLocalProvider(
        LocalStoreRegion provides remember { StoreRegion.DEFAULT },
        content = columnContent,
    )
}
