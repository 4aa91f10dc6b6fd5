/*
 * Renders the product details screen from a single ProductDetailsState.Content snapshot and sends
 * every user action out through the callbacks it receives. An ordered list of content items is
 * built from the state and drawn, item by item according to its runtime type, in one scrolling
 * column under a header. A checkout panel is overlaid at the bottom of that column. A full-screen
 * image dialog is driven by pictureFullScreen. Its current URL lives in local state: tapping the
 * image steps through the product's images, and dismissing reports the last URL shown. Layout of
 * the reviews section writes its offset into shared state, which the header's reviews tap reads to
 * scroll there.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.extensions.resourceTag
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource
import com.lansafen.mobile.common.ui.widgets.dialogs.FullScreenDialog
import com.lansafen.mobile.common.utils.collections.addIfNotNull
import com.lansafen.mobile.features.product_card.ui.ProductCarousel
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.details.models.ProductCustomOption
import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsState
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductRecommendationState
import com.lansafen.mobile.features.product_details.impl.details.vm.UserReviewsState
import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReview
import com.lansafen.mobile.features.product_details.impl.reviews.ui.AddReviewView
import com.lansafen.mobile.features.product_details.impl.reviews.ui.ProductReviewsList
import com.exponea.sdk.Exponea
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@Composable
fun ProductDetailsContent(
    modifier: Modifier,
    bottomSheetContext: ModalBottomSheetContext<ProductDetailsBottomSheet>,
    viewState: ProductDetailsState.Content,
    onOptionSelected: (ProductDetailsContentItem.Option, Swatch) -> Unit,
    onProductSelected: (productId: String, fromRecommendations: Boolean) -> Unit,
    onProductReviews: (ProductData) -> Unit,
    onAddToCartClicked: () -> Unit,
    onWishlistToggleChanged: (Boolean) -> Unit,
    onInStockSubscriptionToggleChanged: () -> Unit,
    onProductMediaCarouselItemClicked: (ProductMediaCarouselItem) -> Unit,
    onDismissFullScreenPreview: (String?) -> Unit,
    scrollToFinished: () -> Unit,
    onCustomOptionValueSelected: (ProductDetailsContentItem.CustomOption, ProductCustomOption.Value?) -> Unit,
) {
    // The order of these calls is the on-screen order. Nullable parts are skipped rather than
    // leaving gaps, so with a null descriptionItem and a present ingredientsItem, Ingredients
    // comes straight after the footer item. Items whose type has no branch in the when below reach
    // else and draw nothing.
    val items = arrayListOf<ProductDetailsContentItem>().apply {
        add(viewState.productInfo)
        addAll(viewState.additionalItems)
        addAll(viewState.sectionItems)
        add(viewState.footerItem)
        addIfNotNull(viewState.descriptionItem)
        addIfNotNull(viewState.ingredientsItem)
        addIfNotNull(viewState.usageTipsItem)
        addIfNotNull(viewState.paybackItem)
        addIfNotNull(viewState.inAppBlockItem)
        add(viewState.recommendationState)
        addIfNotNull(viewState.seenProductsItem)
        add(viewState.userReviewsState)
    }.toList()

    // The scope follows this composition, so a scroll animation launched from the header tap is
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val pictureFullScreen = viewState.pictureFullScreen
    // Keyed on the full-screen mode, so the URL is read from pictureFullScreen each time the dialog
    // opens, with null becoming "". Later taps in the dialog change only this local state.
    var selectedItemUrlState = remember(pictureFullScreen.isFullScreenModeOn) { mutableStateOf(pictureFullScreen.selectedItemUrl.orEmpty()) }
    // Keyed on the state holder rather than its value, so the lambda reads the URL at call time.
    // After tapping from image a to image b, dismissing reports b, not the URL the dialog opened
    // with. The dialog's own dismiss and the close button share this lambda.
    val onFullScreenDismiss: () -> Unit = remember(onDismissFullScreenPreview, selectedItemUrlState) { { onDismissFullScreenPreview(selectedItemUrlState.value) } }
    // Emitted outside the screen's Box and shown only while isFullScreenModeOn is true; its
    // content reads the local URL state, not viewState.
    FullScreenDialog(
        visible = pictureFullScreen.isFullScreenModeOn,
        onDismiss = onFullScreenDismiss,
        content = {
            NetworkImage(
                url = selectedItemUrlState.value,
                contentDescription = "",
                modifier = Modifier.fillMaxSize().clickable {
                    // Each tap moves to the next image, wrapping round. With images [a, b] and a
                    // showing, the URL becomes b, then a again. When the product has no image the
                    // helper returns null and the URL is left as it is.
                    selectedItemUrlState.value.firstImageUrlIn(viewState.mediaItems)?.let {
                        selectedItemUrlState.value = it
                    }
                },
            )
            Box(modifier = Modifier.height(ABDimens.spacerHeight))
            FloatingActionButton(
                modifier = Modifier.padding(ABDimens.spacingMedium),
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                onClick = onFullScreenDismiss,
            ) {
                Icon(
                    contentDescription = "",
                    imageVector = Icons.Filled.Close,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        },
    )
    // The Box stacks the scrolling column and the checkout panel. The panel comes second, so it is
    // drawn over the column and pinned to the bottom edge.
    Box(modifier = modifier) {
        // Holds the y position within the scrolling column of the reviews layout, set in
        // onGloballyPositioned below. It stays 0 until review content has been laid out.
        val topOffsetState = remember { mutableFloatStateOf(0f) }
        val scrollState = rememberScrollState()

        // All items are composed eagerly in one verticalScroll column rather than a lazy list.
        // Because of this, the reviews layout's position in this column can be used directly as a
        // scroll offset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(state = scrollState),
        ) {
            // The header sits above every item, so its reviews tap can scroll down to the reviews
            // section.
            ProductDetailsHeaderView(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                data = viewState.header,
                onReviewsClicked = {
                    coroutineScope.launch {
                        // The scroll target is the reviews offset within the column. With the
                        // offset still 0, this scrolls to the top.
                        scrollState.animateScrollTo(topOffsetState.floatValue.toInt())
                    }
                },
            )

            // Dispatch is on each item's runtime type. One list can therefore mix
            // ProductDetailsContentItem subtypes with the recommendation and review state objects
            // added at the end.
            items.forEach { item ->
                when (item) {
                    is ProductDetailsContentItem.AdditionalInfo.Description -> {
                        AdditionalDescription(
                            description = item,
                            context = bottomSheetContext,
                        )
                    }

                    is ProductDetailsContentItem.AdditionalInfo.Ingredients -> {
                        Ingredients(
                            ingredients = item,
                            context = bottomSheetContext,
                        )
                    }

                    is ProductDetailsContentItem.AdditionalInfo.UsageTips -> {
                        UsageTips(
                            tips = item,
                            context = bottomSheetContext,
                        )
                    }

                    is ProductDetailsContentItem.InfoSection -> {
                        InfoSection(
                            section = item,
                            context = bottomSheetContext,
                        )
                    }

                    is ProductDetailsContentItem.InAppContentBlockSection -> {
                        InAppContentBlock(section = item)
                    }

                    is ProductDetailsContentItem.PaybackSection -> {
                        PaybackSection(
                            section = item,
                            context = bottomSheetContext,
                        )
                    }

                    is ProductDetailsContentItem.MediaCarousel -> {
                        // The full-screen selected URL is passed as title, which MediaCarousel
                        // uses to preselect the carousel item whose thumbnail matches it.
                        MediaCarousel(
                            carousel = item,
                            onItemClick = onProductMediaCarouselItemClicked,
                            onAction = scrollToFinished,
                            title = pictureFullScreen.selectedItemUrl,
                        )
                    }

                    is ProductDetailsContentItem.Option -> {
                        OptionSection(
                            option = item,
                            onSwatchSelected = onOptionSelected,
                        )
                    }

                    is ProductDetailsContentItem.CustomOption -> {
                        CustomOptionSection(
                            option = item,
                            onValueSelected = onCustomOptionValueSelected,
                        )
                    }

                    is ProductRecommendationState -> {
                        // Recommendation clicks report fromRecommendations = true. The lambda is
                        // remembered on the callback so it stays the same object across
                        // recompositions.
                        ProductLineRecommendations(
                            state = item,
                            onItemClick = remember(onProductSelected) { { onProductSelected(it, true) } },
                        )
                    }

                    is ProductDetailsContentItem.SeenProductsCarousel -> {
                        // Clicks in the seen-products carousel report fromRecommendations = false,
                        // separating them from recommendation clicks.
                        SeenProducts(
                            carousel = item,
                            onItemClick = remember(onProductSelected) { { onProductSelected(it, false) } },
                        )
                    }

                    is UserReviewsState.Content -> {
                        // Each layout pass writes the reviews layout's y within the column into
                        // topOffsetState, and the header tap reads it at click time. Adding a
                        // review opens the ReviewEditor bottom sheet with the product data from
                        // this item's addReviewItem.
                        UserReviewLayout(
                            modifier = Modifier
                                .onGloballyPositioned(
                                    remember(topOffsetState) {
                                        {
                                            // The y value is a float in pixels and is truncated at
                                            // scroll time, so 1234.6 scrolls to 1234.
                                            topOffsetState.floatValue = it.positionInParent().y
                                        }
                                    },
                                ),
                            content = item,
                            onItemClick = onProductReviews,
                            onAddReview = { bottomSheetContext.show(ProductDetailsBottomSheet.ReviewEditor(item.addReviewItem.productData)) },
                        )
                    }

                    is UserReviewsState.Loading -> {
                        // A loading placeholder stands in for reviews while they load. Any other
                        // UserReviewsState falls to else and draws nothing.
                        ProductDetailsReviewsLoading()
                    }

                    else -> Unit
                }
            }

            // Trailing space after the last item, inside the scroll, in a column whose bottom the
            // checkout panel overlays.
            Spacer(Modifier.height(ABDimens.spacerHeight))
        }

        // The wishlist control is always requested here. The panel takes checkout and in-stock
        // subscription state from viewState and reports cart, wishlist and subscription actions
        // through the screen's callbacks.
        ProductDetailsCheckoutPanel(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = ABDimens.spacingMedium),
            checkout = viewState.checkout,
            showWishlist = true,
            inStockSubscriptionData = viewState.inStockSubscriptionData,
            onAddToCartClicked = onAddToCartClicked,
            onInStockSubscriptionToggleChanged = onInStockSubscriptionToggleChanged,
            onWishlistToggleChanged = onWishlistToggleChanged,
        )
    }
}

/**
 * Recommendations occupy one slot whose appearance is animated as the state changes, with an empty
 * list treated like no recommendations.
 */
@Composable
private fun ProductLineRecommendations(
    state: ProductRecommendationState,
    onItemClick: (productId: String) -> Unit,
) {
    // Switching between recommendation states is animated. Error and Empty draw nothing, and
    // Content with an empty list also draws nothing.
    AnimatedContent(
        label = "ProductLineRecommendations",
        targetState = state,
    ) { targetState ->
        when (targetState) {
            is ProductRecommendationState.Content -> {
                // A Content state with no items would otherwise show a titled carousel with
                // nothing in it.
                if (targetState.items.isNotEmpty()) {
                    ProductCarousel(
                        modifier = Modifier.padding(top = ABDimens.spacingSmall),
                        title = stringResource(R.string.products_suggested_for_similar),
                        items = targetState.items,
                        onItemClicked = { onItemClick(it.id) },
                        subtitle = null,
                        onAction = null,
                    )
                }
            }

            is ProductRecommendationState.Error,
            ProductRecommendationState.Empty,
            -> Unit

            // A placeholder fills the slot while recommendations load; AnimatedContent fades it
            // out when the state changes.
            ProductRecommendationState.Loading -> {
                ProductDetailsRecommendationsLoading()
            }
        }
    }
}

/**
 * Shows the products already viewed as a carousel tagged with a resource string, passing only the
 * clicked product's id up.
 */
@Composable
private fun SeenProducts(
    carousel: ProductDetailsContentItem.SeenProductsCarousel,
    onItemClick: (productId: String) -> Unit,
) {
    ProductCarousel(
        modifier = Modifier.padding(top = ABDimens.spacingSmall).resourceTag(R.string.product_details_seen_products_tag),
        title = stringResource(R.string.product_details_seen_products_title),
        items = carousel.items,
        onItemClicked = remember(onItemClick) { { onItemClick(it.id) } },
        subtitle = null,
        onAction = null,
    )
}

/**
 * Lays out the reviews section top to bottom: the header with its show-all action, each review,
 * then the entry point for adding a review. The caller's modifier goes on the outer Column, so the
 * position it measures is that of the whole section.
 */
@Composable
private fun UserReviewLayout(
    modifier: Modifier,
    content: UserReviewsState.Content,
    onItemClick: (ProductData) -> Unit,
    onAddReview: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // Show-all is wired to onItemClick, which receives ProductData from the header.
        ProductDetailsReviewsHeader(
            modifier = Modifier,
            data = content.reviewsSectionHeader,
            onShowAllProductReviews = onItemClick,
        )

        // Each review is its own ProductReviewsList, and the 1 dp bottom padding leaves a thin gap
        // between consecutive reviews.
        content.reviews.forEach { item ->
            ProductReviewsList(
                modifier = Modifier.padding(bottom = 1.dp),
                item = item,
            )
        }

        AddReviewView(
            modifier = Modifier
                .padding(ABDimens.spacingMedium)
                .resourceTag(R.string.product_details_add_review_tag),
            onAddReviewClicked = onAddReview,
        )
    }
}

@Composable
private fun MediaCarousel(
    carousel: ProductDetailsContentItem.MediaCarousel,
    onItemClick: (ProductMediaCarouselItem) -> Unit,
    onAction: () -> Unit,
    title: String? = null,
) {
    // The mapping to carousel items is redone only when carousel.media changes, so recompositions
    // caused by other state reuse the same list.
    val state = remember(carousel.media) { mutableStateOf(carousel.media.toMediaCarouselItems()) }
    // The preselected item is the first whose thumbnailUrl equals title, or null when none
    // matches, as when the dialog has not picked an image.
    ProductMediaCarousel(
        modifier = Modifier.padding(bottom = ABDimens.spacingLarge),
        items = state.value,
        onItemClicked = remember(onItemClick) { { onItemClick(it) } },
        item = state.value.firstOrNull { it.thumbnailUrl == title },
        labels = carousel.labels,
        scrollToFinished = onAction
    )
}

@Composable
private fun OptionSection(
    option: ProductDetailsContentItem.Option,
    onSwatchSelected: (ProductDetailsContentItem.Option, Swatch) -> Unit,
) {
    // The panel reports only the swatch, so it is paired here with its option, letting the caller
    // tell which option changed.
    ProductOptionPanel(
        productOption = option.option,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ABDimens.spacingMedium, end = ABDimens.spacingMedium, bottom = ABDimens.spacingLarge),
        selectedSwatch = option.selectedSwatch,
        onSwatchSelected = { onSwatchSelected(option, it) },
    )
}

@Composable
private fun CustomOptionSection(
    option: ProductDetailsContentItem.CustomOption,
    onValueSelected: (ProductDetailsContentItem.CustomOption, ProductCustomOption.Value?) -> Unit,
) {
    // Keyed on option as well as the callback, so a new option item gives a new lambda; otherwise
    // a selection would still be reported against the option captured first.
    ProductCustomOptionPanel(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ABDimens.spacingMedium, end = ABDimens.spacingMedium, bottom = ABDimens.spacingLarge),
        option = option.customOption,
        value = option.selectedValue,
        onValueSelected = remember(onValueSelected, option) { { onValueSelected(option, it) } },
    )
}

@Composable
private fun AdditionalDescription(
    description: ProductDetailsContentItem.AdditionalInfo.Description,
    context: ModalBottomSheetContext<ProductDetailsBottomSheet>,
) {
    // Description, Ingredients and UsageTips differ only in their tag, title and URL path
    // resources; the product sku comes from the item and the bottom-sheet context is passed
    // through.
    AdditionalInfoBottomSheet(
        modifier = Modifier.resourceTag(R.string.product_details_description_tag),
        titleResId = R.string.product_details_description_title,
        urlResId = R.string.product_details_description_path,
        sku = description.sku,
        bottomSheetContext = context,
    )
}

@Composable
private fun Ingredients(
    ingredients: ProductDetailsContentItem.AdditionalInfo.Ingredients,
    context: ModalBottomSheetContext<ProductDetailsBottomSheet>,
) {
    // Same bottom-sheet row as the description, using the ingredients tag, title and path
    // resources.
    AdditionalInfoBottomSheet(
        modifier = Modifier.resourceTag(R.string.product_details_ingredients_tag),
        titleResId = R.string.product_details_ingredients_title,
        urlResId = R.string.product_details_ingredients_path,
        sku = ingredients.sku,
        bottomSheetContext = context,
    )
}

@Composable
private fun UsageTips(
    tips: ProductDetailsContentItem.AdditionalInfo.UsageTips,
    context: ModalBottomSheetContext<ProductDetailsBottomSheet>,
) {
    // Same bottom-sheet row as the description, using the usage-tips tag, title and path
    // resources.
    AdditionalInfoBottomSheet(
        modifier = Modifier.resourceTag(R.string.product_details_usage_tips_tag),
        titleResId = R.string.product_details_usage_tips_title,
        urlResId = R.string.product_details_usage_tips_path,
        sku = tips.sku,
        bottomSheetContext = context,
    )
}

@Composable
private fun InfoSection(
    section: ProductDetailsContentItem.InfoSection,
    context: ModalBottomSheetContext<ProductDetailsBottomSheet>,
) {
    // The Android Context from the composition is needed to resolve the localised web pages below.
    val nativeContext = LocalContext.current
    // Both page URLs are resolved on every recomposition and captured by the click lambdas passed
    // below.
    val deliveryAndShippingUrl = LocalisedWebResource.DELIVERY_AND_SHIPPING.toAsamWebPage(nativeContext)
    val agbUrl = LocalisedWebResource.AGB.toAsamWebPage(nativeContext)
    // The shipment-costs click opens a WebView sheet with agbUrl, and the delivery-date click
    // opens one with deliveryAndShippingUrl, both through the shared bottom-sheet context.
    ProductDetailsInfo(
        modifier = Modifier.padding(start = ABDimens.spacingXSmall, end = ABDimens.spacingXSmall, bottom = ABDimens.spacingLarge),
        data = section,
        onShipmentCostsClick = {
            context.show(ProductDetailsBottomSheet.WebView(agbUrl))
        },
        onDeliveryDateClick = {
            context.show(ProductDetailsBottomSheet.WebView(deliveryAndShippingUrl))
        },
    )
}

@Composable
private fun PaybackSection(
    section: ProductDetailsContentItem.PaybackSection,
    context: ModalBottomSheetContext<ProductDetailsBottomSheet>,
) {
    val nativeContext = LocalContext.current
    // Resolved from the current Context and opened in a WebView bottom sheet when the payback
    // website action fires.
    val paybackInfoUrl = LocalisedWebResource.PAYBACK.toAsamWebPage(nativeContext)
    ProductPaybackInfo(
        data = section,
        onOpenPaybackWebsite = {
            context.show(ProductDetailsBottomSheet.WebView(paybackInfoUrl))
        },
    )
}

@Composable
private fun InAppContentBlock(
    section: ProductDetailsContentItem.InAppContentBlockSection,
) {
    // An empty block id renders nothing, so no view is created for a section without an id.
    if (section.id.isNotEmpty()) {
        ExponeaContentBlock(
            modifier = Modifier
                .animateContentSize()
                .padding(start = ABDimens.spacingMedium, end = ABDimens.spacingMedium, bottom = ABDimens.spacingSmall),
            blockId = section.id,
        )
    }
}

@Composable
private fun ExponeaContentBlock(
    modifier: Modifier,
    blockId: String,
) {
    // Hosts the SDK's placeholder view inside Compose; the factory lambda is remembered per
    // blockId, so the same lambda object is reused while the id is unchanged.
    androidx.compose.ui.viewinterop.AndroidView(
        modifier = modifier,
        factory = remember(blockId) {
            { context: Context ->
                // Falls back to an empty view when no placeholder is available for the block
                Exponea.getInAppContentBlocksPlaceholder(blockId, context) ?: View(context)
            }
        },
    )
}

/**
 * Maps media to carousel items in the same order: images carry only their thumbnail, videos also
 * carry their videoId. The when has no else, so adding a ProductMedia subtype stops this from
 * compiling until it gets a branch.
 */
fun List<ProductMedia>.toMediaCarouselItems(): ImmutableList<ProductMediaCarouselItem> {
    return map {
        when (it) {
            is ProductMedia.Image -> ProductMediaCarouselItem.Image(
                thumbnailUrl = it.thumbnailUrl,
            )

            is ProductMedia.Video -> ProductMediaCarouselItem.Video(
                thumbnailUrl = it.thumbnailUrl,
                videoId = it.videoId,
            )
        }
    }.toImmutableList()
}

/**
 * The URL of the image after this one among the product's images, wrapping round to the first;
 * null when the product has no image.
 */
private fun String.firstImageUrlIn(media: List<ProductMedia>): String? {
    // Videos are skipped, so the cycle steps only through images, in media order.
    val images = media.filterIsInstance<ProductMedia.Image>().map { it.thumbnailUrl }
    if (images.isEmpty()) return null
    // A URL that is not among the images gets index -1, so the result is the first image. With
    // images [a, b, c], c gives (2 + 1) % 3 = 0, which is a.
    return images[(images.indexOf(this) + 1) % images.size]
}
