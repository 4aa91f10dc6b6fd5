/*
 * Shows the product details screen inside a modal bottom sheet, with the screen content and the
 * sheet content both tied to the same sheet context. ProductDetailsView takes the Content state
 * and the event callbacks and passes them unchanged to ProductDetailsContent as the sheet's main
 * content. It builds the sheet's own content from productDetailsBottomSheet, using that same
 * context. The caller keeps the state and handles the events, while this composable only routes
 * them.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsState

/**
 * bottomSheetContext defaults to rememberModalBottomSheetContext(), and a caller may pass its own
 * instead. Whichever instance is used must go to ModalBottomSheet, to ProductDetailsContent and to
 * productDetailsBottomSheet. That way all three act on one sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProductDetailsView(
    modifier: Modifier,
    viewState: ProductDetailsState.Content,
    onOptionSelected: (productCard: ProductCardItem, option: AssistChipItem) -> Unit,
    onProductSelected: (productCard: ProductCardItem, item: ProductCardItem) -> Unit,
    onAddToCartClicked: () -> Unit,
    onWishlistToggleChanged: (value: Boolean) -> Unit,
    onInStockSubscriptionToggleChanged: () -> Unit,
    onProductReviews: (productCard: ProductCardItem) -> Unit,
    onProductMediaCarouselItemClicked: (item: MediaGalleryItem) -> Unit,
    onDismissFullScreenPreview: (item: MediaGalleryItem) -> Unit,
    scrollToFinished: () -> Unit,
    bottomSheetContext: ModalBottomSheetContext = rememberModalBottomSheetContext(),
    onCustomOptionValueSelected: (item: OptionCode, value: String) -> Unit,
) {
    // The content lambda's modifier shadows the outer one. The outer modifier plus fillMaxSize
    // sizes the sheet, while the modifier the sheet supplies goes to ProductDetailsContent. The
    // lambda's second argument is ignored.
    ModalBottomSheet(
        modifier = modifier.fillMaxSize(),
        bottomSheetContext = bottomSheetContext,
        content = { modifier, _ ->
            ProductDetailsContent(
                modifier = modifier,
                bottomSheetContext = bottomSheetContext,
                content = viewState,
                scrollToFinished = scrollToFinished,
                onCustomOptionValueSelected = onCustomOptionValueSelected,
                onOptionSelected = onOptionSelected,
                onProductSelected = onProductSelected,
                onProductReviews = onProductReviews,
                onAddToCartClicked = onAddToCartClicked,
                onWishlistToggleChanged = onWishlistToggleChanged,
                onInStockSubscriptionToggleChanged = onInStockSubscriptionToggleChanged,
                onProductMediaCarouselItemClicked = onProductMediaCarouselItemClicked,
                onDismissFullScreenPreview = onDismissFullScreenPreview,
            )
        },
        sheetContent = productDetailsBottomSheet(bottomSheetContext)
    )
}
