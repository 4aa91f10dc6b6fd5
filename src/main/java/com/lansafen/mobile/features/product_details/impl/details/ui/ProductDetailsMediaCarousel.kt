/*
 * Shows a product's media as a paged carousel, with a labels overlay on top that shrinks when the
 * user leaves the first page and grows again on return or when the labels are tapped.
 * ProductMediaCarousel owns the expanded flag, and both the pager callback and the labels click
 * write to it. A transition reads that flag and animates the overlay's size fraction and vertical
 * offset. Page chooses an image page or a video thumbnail page by item subtype, and a tap on a
 * video thumbnail starts a player activity with the video id.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.carousel.MediaCarousel
import com.lansafen.mobile.common.ui.widgets.product.LabelWidgetItem
import com.lansafen.mobile.common.ui.widgets.product.LabelsStyle
import com.lansafen.mobile.common.ui.widgets.product.LabelsWidget
import com.lansafen.mobile.common.ui.widgets.youtube.YouTubePlayerActivity
import com.lansafen.mobile.features.product_details.impl.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ProductMediaCarousel(
    modifier: Modifier = Modifier,
    items: ImmutableList<ProductMediaCarouselItem>,
    onItemClicked: (ProductMediaCarouselItem) -> Unit,
    item: ProductMediaCarouselItem? = null,
    scrollToFinished: () -> Unit,
    labels: ImmutableList<String>,
) {
    Box(modifier) {
        // Starts true and survives recompositions, so the overlay is full size on first show; any
        // page change resets it (index 0 gives true, any other index false), overriding a manual
        // toggle.
        var expanded by remember {
            mutableStateOf(true)
        }
        MediaCarousel(
            modifier = Modifier.fillMaxSize(),
            items = items,
            item = item,
            onPageChanged = {
                expanded = it == 0
            },
            onFinished = scrollToFinished,
            onItemClick = { onItemClicked(it) },
            page = { Page(it) },
        )
        // Remembered once, so it starts from the first value of expanded (true); its target then
        // follows expanded on every recomposition.
        val stateExpanded = remember {
            MutableTransitionState(expanded).apply {
                targetState = expanded
            }
        }
        // Assigned on every recomposition so the transition sees changes coming from either the
        // pager or the labels click.
        stateExpanded.targetState = expanded
        val transition = updateTransition(stateExpanded, label = "labelTransition")
        // The target values read the transition state, so each toggle animates toward the new value
        // over 300 ms.
        val height by transition.animateFloat(transitionSpec = { tween(300) }) {
            // Fraction passed to fillMaxSize, so it scales both width and height: in a 400 by 400
            // px box the labels area is 200 px square when expanded and 12 px square when
            // collapsed.
            if (it) 0.5f else 0.03f
        }
        val spacing by transition.animateDp({ tween(300) }) {
            // Applied through graphicsLayer, so the labels are drawn ABDimens.d lower when
            // expanded without changing their measured layout.
            if (it) ABDimens.d else 0.dp
        }
        LabelsWidget(
            modifier = Modifier
                .fillMaxSize(height)
                .graphicsLayer {
                    translationY = spacing.toPx()
                },
            style = LabelsStyle.DEFAULT,
            labelWidgetItems = remember(labels) { labels.map { LabelWidgetItem(null, it, null) }.toImmutableList() },
            onClick = {
                expanded = !expanded
            },
        )
    }
}

@Composable
private fun Page(item: ProductMediaCarouselItem) {
    Column {
        when (item) {
            is ProductMediaCarouselItem.Video -> VideoPage(item)
            is ProductMediaCarouselItem.Image -> ImagePage(image = item)
        }
        // Adds ABDimens.c of empty space under every page, whether image or video.
        Spacer(
            Modifier.height(ABDimens.c),
        )
    }
}

@Composable
private fun ImagePage(image: ProductMediaCarouselItem.Image) {
    // Square and cropped to fill the square; the item's thumbnailUrl is what gets loaded.
    NetworkImage(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f),
        contentScale = ContentScale.Crop,
        url = image.thumbnailUrl,
    )
}

@Composable
private fun VideoPage(video: ProductMediaCarouselItem.Video) {
    val context = LocalContext.current
    Box(
        modifier = Modifier.clickable {
            // The video id is passed under the "VIDEO_ID" extra, and the activity is started from
            // the composition's local context.
            val bundle = Bundle()
            bundle.putString("VIDEO_ID", video.videoId)
            context.startActivity(Intent(context, YouTubePlayerActivity::class.java).putExtras(bundle))
        },
        contentAlignment = Alignment.Center,
    ) {
        // The thumbnail address is built from the video id and uses Fit rather than Crop, so the
        // whole frame shows inside the square.
        NetworkImage(
            url = "https://img.youtube.com/vi/${video.videoId}/maxresdefault.jpg",
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f),
            contentScale = ContentScale.Fit,
        )
        // Color.Unspecified leaves the drawable's own colours untinted; the icon is centred over
        // the thumbnail by the Box alignment.
        ResourceIcon(
            id = R.drawable.ic_youtube_logo,
            tint = androidx.compose.ui.graphics.Color.Unspecified,
        )
    }
}
