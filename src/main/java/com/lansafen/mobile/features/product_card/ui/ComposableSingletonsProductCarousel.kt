/*
 * Defines two composable lambdas. carouselPreview builds one sample ProductCardItem and renders
 * ProductCarousel with that item, an empty ProductCardItem and an identical copy of the item,
 * under the title "Neuheiten". storeRegionProvider runs carouselPreview inside a
 * CompositionLocalProvider that sets LocalStoreRegion to StoreRegion.DEFAULT, so any
 * LocalStoreRegion read within the carousel gets that value. carouselPreview reads
 * LocalConfiguration.current, so it can only be invoked inside a composition, and it passes that
 * configuration straight to ProductCarousel.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

import com.lansafen.mobile.common.ui.widgets.product.LabelWidgetItem
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.product_card.model.ProductCardItem

import kotlinx.collections.immutable.persistentListOf

// Carousel with two sample products and one empty item in between.
internal val carouselPreview: @Composable () -> Unit = {
    val configuration = LocalConfiguration.current
    val item = ProductCardItem(
        "41250",
        "41250",
        "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
        "Sample Brand",
        "MAGIC FINISH Makeup Mousse",
        "30 ml",
        "Pflege-Set",
        true,
        false,
        0.7f,
        21.75,
        false,
        19.77,
        "00,00 \u20ac / 100 ml",
        emptyList(),
        persistentListOf(
            LabelWidgetItem("orange", "-15%", 15.0),
            LabelWidgetItem("skin", "-15%", 15.0),
            LabelWidgetItem("purple", "text", 0.0),
        ),
    )
    val emptyItem = ProductCardItem(persistentListOf())
    ProductCarousel(
        configuration = configuration,
        itemsPerScreen = 1.6666667f,
        title = "Neuheiten",
        items = persistentListOf(
            item,
            emptyItem,
            ProductCardItem(
                "41250",
                "41250",
                "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
                "Sample Brand",
                "MAGIC FINISH Makeup Mousse",
                "30 ml",
                "Pflege-Set",
                true,
                false,
                0.7f,
                21.75,
                false,
                19.77,
                "00,00 \u20ac / 100 ml",
                emptyList(),
                persistentListOf(
                    LabelWidgetItem("orange", "-15%", 15.0),
                    LabelWidgetItem("skin", "-15%", 15.0),
                    LabelWidgetItem("purple", "text", 0.0),
                ),
            ),
        ),
        onItemClick = {},
        onShowAllClick = null,
        footer = null,
    )
}

/**
 * remember evaluates StoreRegion.DEFAULT once when this lambda first composes and hands back the
 * same value on recomposition; the provider then scopes it to everything carouselPreview emits.
 */
internal val storeRegionProvider: @Composable () -> Unit = {
    CompositionLocalProvider(
        LocalStoreRegion provides remember { StoreRegion.DEFAULT },
        content = carouselPreview,
    )
}
