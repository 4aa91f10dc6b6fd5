/*
 * Shows a titled carousel of product cards, with every card given the same width based on the
 * screen width. The shared Carousel handles the layout, the title, the subtitle and the action
 * tap. Each item is drawn as a ProductCard that forwards clicks.
 */
package com.lansafen.mobile.features.product_card.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.withContentDescription
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.widgets.carousel.Carousel
import com.lansafen.mobile.features.product_card.R
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlin.math.ceil

@Composable
fun ProductCarousel(
    modifier: Modifier = Modifier,
    configuration: Configuration = LocalConfiguration.current,
    aspectRatio: Float = 1.6666667f,
    title: String?,
    items: ImmutableList<ProductCardItem>,
    onItemClicked: (ProductCardItem) -> Unit,
    subtitle: String?,
    itemSpacing: Float = ABDimens.carouselItemSpacing,
    onAction: (() -> Unit)?
) {
    // The width is computed once per composition, because remember has no keys, so it keeps its
    // first value. ceil(aspectRatio) is the number of spacing gaps subtracted. For example, 360dp
    // screen width, aspectRatio 1.6666667 and spacing 16 give ceil 2, then 360 − 32 = 328, and 328
    // / 1.6666667 ≈ 196.8dp, so about 1⅔ cards are visible.
    val itemWidth =
        remember {
            mutableStateOf(((configuration.screenWidthDp - ceil(aspectRatio) * itemSpacing) / aspectRatio).dp)
        }

    Carousel(
        modifier = modifier,
        label = title,
        items = items,
        subtitle = subtitle,
        spacing = itemSpacing.dp,
        onTargetClick = onAction
    ) {
        // Every card gets the same fixed width and a content description taken from a string
        // resource.
        ProductCard(
            modifier = Modifier
                .width(itemWidth.value)
                .withContentDescription(R.string.carousel_product_container),
            productCardItem = it,
            onItemClicked = onItemClicked
        )
    }
}

/**
 * Previews the carousel with two default items, where the second is copied with id "2" and marked
 * out of stock.
 */
@Composable
fun ProductCarouselPreview() {
    LansafenTheme {
        ProductCarousel(
            title = "Customers also viewed",
            items = persistentListOf(
                ProductCardItem(labels = persistentListOf()),
                ProductCardItem(labels = persistentListOf()).copy(id = "2", isInStock = false)
            ),
            subtitle = "see more",
            onItemClicked = {},
            onAction = {},
        )
    }
}
