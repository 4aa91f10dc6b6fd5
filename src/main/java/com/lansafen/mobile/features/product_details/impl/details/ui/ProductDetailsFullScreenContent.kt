/*
 * Renders a full-screen product media viewer. A header showing the brand and product names with a
 * close control sits above a carousel with page previews, and the carousel fills the remaining
 * height. ProductDetailsFullScreenContent turns the picture data into carousel items and finds the
 * item whose URL matches the selected one. It passes that item to the carousel as its starting
 * item, and page changes go back to the caller as URLs through onItemChanged.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.RemoteImage
import com.lansafen.mobile.common.ui.extensions.ScalableRemoteImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.SubtitleText
import com.lansafen.mobile.common.ui.theme.TitleText
import com.lansafen.mobile.common.ui.widgets.appbar.CloseTopBar
import com.lansafen.mobile.common.ui.widgets.carousel.MediaCarouselWithPreviews
import com.lansafen.mobile.features.product_details.impl.details.vm.Header
import com.lansafen.mobile.features.product_details.impl.details.vm.PictureFullScreen
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ProductDetailsFullScreenContent(
    header: Header,
    pictureFullScreen: PictureFullScreen,
    onCloseButtonClicked: () -> Unit,
    onItemChanged: (selectedItemUrl: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.fullScreenBackground, RectangleShape),
    ) {
        ProductDetailsFullScreenHeader(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            header = header,
            onCloseButtonClicked = onCloseButtonClicked,
        )
        // The media-to-items conversion sits inside remember with no key, so it runs once when
        // this composable enters composition and recompositions reuse that list.
        val carouselItems: ImmutableList<ProductMediaCarouselItem> by remember {
            mutableStateOf(pictureFullScreen.media.toMediaCarouselItems())
        }
        // If no item's URL equals selectedItemUrl, selectedItem is null and the carousel gets no
        // initial item. If several items share the URL, the first match wins.
        val selectedItem = carouselItems.firstOrNull { it.url == pictureFullScreen.selectedItemUrl }
        // weight(1F) gives the carousel all the height left after the header takes only what it
        // needs.
        ProductDetailFullScreenCarousel(
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth()
                .padding(bottom = ABDimens.carouselBottomPadding),
            items = carouselItems,
            onItemChanged = { onItemChanged(it.url) },
            item = selectedItem,
        )
    }
}

@Composable
fun ProductDetailsFullScreenHeader(
    modifier: Modifier = Modifier,
    header: Header,
    onCloseButtonClicked: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1F) gives the text column all width not taken by the close button, so long names
        // wrap or ellipsize instead of pushing the button out of the row.
        Column(
            modifier = Modifier
                .padding(ABDimens.headerPadding)
                .weight(1F),
        ) {
            TitleText(text = header.brandName)
            // Product names longer than two lines are cut off with an ellipsis.
            SubtitleText(
                modifier = Modifier.padding(top = ABDimens.textTopPadding, bottom = ABDimens.textBottomPadding),
                text = header.productName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        CloseTopBar(modifier = Modifier.wrapContentSize(), onClick = onCloseButtonClicked)
    }
}

/**
 * Supplies Page for the main pages and PagePreview for the thumbnails to
 * MediaCarouselWithPreviews. When item is left as null, no initial item is passed.
 */
@Composable
fun ProductDetailFullScreenCarousel(
    modifier: Modifier = Modifier,
    items: ImmutableList<ProductMediaCarouselItem>,
    onItemChanged: (ProductMediaCarouselItem) -> Unit,
    item: ProductMediaCarouselItem? = null,
) {
    MediaCarouselWithPreviews(
        modifier = modifier,
        items = items,
        contentContent = { Page(it) },
        previewContent = { PagePreview(it) },
        initialItem = item,
        onItemChanged = { item -> onItemChanged(item) },
    )
}

@Composable
fun Page(item: ProductMediaCarouselItem) {
    // clipToBounds keeps the image's drawing within the page area.
    RemoteImage(
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds(),
        url = item.url,
    )
}

@Composable
fun PagePreview(
    item: ProductMediaCarouselItem,
) {
    Column {
        // aspectRatio(1F) makes the thumbnail square, and it is at most 200.dp tall.
        // ContentScale.Fit shows the whole image inside that square without cropping.
        ScalableRemoteImage(
            modifier = Modifier
                .sizeIn(maxHeight = 200.dp)
                .aspectRatio(1F),
            url = item.url,
            contentScale = ContentScale.Fit,
        )
        // Adds a fixed gap below each thumbnail.
        Spacer(modifier = Modifier.height(ABDimens.previewSpacing))
    }
}
