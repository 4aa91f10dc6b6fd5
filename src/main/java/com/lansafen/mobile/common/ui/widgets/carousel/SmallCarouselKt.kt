/*
 * Shows a titled carousel of image tiles whose width is set from the screen width, so that
 * visibleCount tiles, spacing included, span the screen. SmallCarousel works out one tile width
 * and passes the items, label, subtitle and spacing to Carousel. Carousel hands each item to
 * SmallCarouselItemUI, which draws it as a clickable rounded image with an optional name below.
 * Tapping a tile reports that item to onItemClicked, and tapping the label calls
 * onTargetLabelClicked. A preview renders two sample items.
 */
package com.lansafen.mobile.common.ui.widgets.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody1

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import kotlin.math.ceil

@Composable
fun SmallCarousel(
    modifier: Modifier = Modifier,
    label: String,
    items: ImmutableList<SmallCarouselItem>,
    subtitle: String?,
    itemSpacing: Float = ABDimens.itemSpacing.value,
    visibleCount: Float = 1.6666666666666667f,
    onItemClicked: (SmallCarouselItem) -> Unit,
    onTargetLabelClicked: () -> Unit
) {

    // Screen width is in dp, so the width worked out below is in dp too and is turned into a size
    // with .dp.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()

    // Width left for the items after the spacing, shared by the visible item count
    val itemWidth = (screenWidthDp - ceil(visibleCount).times(itemSpacing)) / visibleCount

    // For example, a 360 dp screen with 16 dp spacing and the default count gives ceil(1.667) = 2
    // gaps of 32 dp in total, so each tile is (360 − 32) / 1.667 ≈ 196.8 dp wide.
    Carousel(
        modifier = modifier,
        label = label,
        items = items,
        subtitle = subtitle,
        spacing = itemSpacing.dp,
        onTargetClick = onTargetLabelClicked
    ) { item ->
        SmallCarouselItemUI(
            modifier = Modifier.width(itemWidth.dp),
            item = item,
            onItemClicked = onItemClicked
        )
    }
}

@Composable
fun SmallCarouselItemUI(
    modifier: Modifier,
    item: SmallCarouselItem,
    aspectRatio: Float = 110f/70f,
    onItemClicked: (SmallCarouselItem) -> Unit
) {

    val cornerRadius = ABDimens.cornerRadius

    Column(
        modifier = modifier
            .clickable {
                onItemClicked(item)
            }.clip(RoundedCornerShape(cornerRadius)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image's height follows its width through the aspect ratio, so the default 110:70
        // makes a 196.8 dp tile about 125 dp tall, and Crop fills that box.
        NetworkImage(
            url = item.imageUrl,
            modifier = Modifier
                .aspectRatio(aspectRatio)
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius)),
            contentScale = ContentScale.Crop,
        )
        // Without a name only the image is shown, and no label padding is added.
        item.name?.let { name ->
            TextBody1(modifier = Modifier.padding(top = ABDimens.labelPadding), text = name)
        }
    }
}

@Composable
@Preview(showBackground = true)
fun CarouselSmallPreview() {
    SmallCarousel(
        label = "Kategorien",
        items = persistentListOf(
            SmallCarouselItem("Make-Up"),
            SmallCarouselItem("New Category"),
        ),
        subtitle = null,
        onItemClicked = {},
        onTargetLabelClicked = {}
    )
}
