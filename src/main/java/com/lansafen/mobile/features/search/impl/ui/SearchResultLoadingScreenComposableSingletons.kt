/*
 * Holds ready-made composable lambdas for the search-result loading state. One lambda fills each
 * grid cell with a product placeholder. Another draws the loading screen on a rectangular
 * background. A third wraps that screen in a Surface by passing the background lambda as the
 * Surface content.
 */
package com.lansafen.mobile.features.search.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.lansafen.mobile.common.ui.widgets.loading_items.productCarouselItemPlaceholder

/**
 * The Int argument is ignored, so every cell shows the same placeholder.
 */
@Suppress("ktlint:standard:function-naming")
internal val loadingItemLambda: @Composable LazyGridItemScope.(Int) -> Unit = { productCarouselItemPlaceholder() }

@Suppress("ktlint:standard:function-naming")
internal val loadingBackgroundLambda: @Composable () -> Unit = {
    SearchResultLoadingScreen(SizeKt.c.background(Color.d, RectangleShape))
}

/**
 * Reads loadingBackgroundLambda when invoked, so the Surface always shows the loading screen.
 */
@Suppress("ktlint:standard:function-naming")
internal val loadingSurfaceLambda: @Composable () -> Unit = {
    Surface(content = loadingBackgroundLambda)
}
