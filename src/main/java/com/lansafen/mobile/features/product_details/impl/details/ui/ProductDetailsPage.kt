/*
 * Builds the product page from ProductDetailsViewModel, collecting only its viewState. One modal
 * bottom sheet context is created here and handed to the content; whichever sheet it holds decides
 * the sheet content: a web view, the review editor, or the default. The app bar and body both
 * switch on the same state snapshot, and the body's callbacks go to the view model or the
 * navigation lambdas.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsedAppBar
import com.lansafen.mobile.common.ui.widgets.error_box.GeneralErrorBox
import com.lansafen.mobile.common.ui.widgets.error_box.NetworkErrorBox
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsMavericksState
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsState
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsViewModel
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
import com.lansafen.mobile.features.product_details.impl.edit_review.ui.reviewEditorBottomSheet
import com.lansafen.mobile.features.web_view.webViewBottomSheetDefault

/**
 * One product's page: app bar with back and share, then the loading view, an error box with retry,
 * or the product's sections. Web pages of the sections open in this page's bottom sheet.
 */
@Composable
internal fun ProductDetailsPage(
    modifier: Modifier,
    productId: String,
    screenName: String,
    onProductClicked: (String) -> Unit,
    onReviewsClicked: (ProductData) -> Unit,
    onBackClicked: () -> Unit,
) {
    // argsFactory passes the product id as the view model's args.
    val viewModel: ProductDetailsViewModel = mavericksViewModel(argsFactory = { productId })
    // Selects just the viewState property, so other changes to the Mavericks state don't surface
    // here.
    val viewState by viewModel.collectAsState(ProductDetailsMavericksState::viewState)
    // Typed with ProductDetailsBottomSheet; the content composable receives it to open sheets.
    val bottomSheetContext = rememberModalBottomSheetContext<ProductDetailsBottomSheet>()

    // else covers no open sheet as well as any other sheet kind, giving SheetContent.Default.
    val sheetContent = when (val sheet = bottomSheetContext.sheet.value) {
        is ProductDetailsBottomSheet.WebView -> webViewBottomSheetDefault(sheet.webPage)
        is ProductDetailsBottomSheet.ReviewEditor -> reviewEditorBottomSheet(
            productData = sheet.productData,
            context = bottomSheetContext,
            editorHeader = stringResource(R.string.write_review_title),
            isLoading = false,
            onProductDataClicked = {},
            onHidden = {},
            onInputChanged = {},
        )
        else -> SheetContent.Default
    }

    // The page body is the bottom sheet's screen content, so sheets open over it; the modifier
    // supplied by the sheet is applied to the column.
    ModalBottomSheet(
        modifier = modifier,
        context = bottomSheetContext,
        sheetContent = sheetContent,
        screenContent = { contentModifier, _ ->
            Column(contentModifier) {
                // A local copy, since the delegated viewState can't be smart cast in the checks
                // below.
                val state = viewState
                // Title and share action exist only for Content; sharing sends the product id as
                // sku and the store URL as the message.
                CollapsedAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = (state as? ProductDetailsState.Content)?.header?.productName,
                    navigationIcon = { BackNavButton(modifier = it, onClick = onBackClicked) },
                    actions = {
                        if (state is ProductDetailsState.Content) {
                            ShareIconButton(
                                modifier = it,
                                sku = productId,
                                shareMessage = state.storeUrl,
                            )
                        }
                    },
                )
                Box(Modifier.fillMaxSize()) {
                    // Content callbacks adapt UI models for the view model: the option is
                    // unwrapped to its option, product selection passes just the id, a media item
                    // passes its thumbnail URL, and a null dismissed preview becomes an empty
                    // string.
                    when (state) {
                        ProductDetailsState.Loading -> ProductDetailsLoading(Modifier.fillMaxSize())
                        is ProductDetailsState.Error -> when (state.reason) {
                            // A network error shows no retry button here; only the general error
                            // wires retry to refreshProductDetailsAfterError.
                            ProductDetailsState.Error.Reason.NETWORK -> NetworkErrorBox(Modifier.fillMaxSize())
                            ProductDetailsState.Error.Reason.GENERAL -> GeneralErrorBox(
                                modifier = Modifier.fillMaxSize(),
                                state = state.refreshButtonState,
                                onButtonClick = viewModel::refreshProductDetailsAfterError,
                            )
                        }
                        is ProductDetailsState.Content -> ProductDetailsContent(
                            modifier = Modifier.fillMaxSize(),
                            bottomSheetContext = bottomSheetContext,
                            viewState = state,
                            onOptionSelected = { option, swatch -> viewModel.onOptionSelected(option.option, swatch) },
                            onProductSelected = { id, _ -> onProductClicked(id) },
                            onProductReviews = onReviewsClicked,
                            onAddToCartClicked = viewModel::addToShoppingCart,
                            onWishlistToggleChanged = viewModel::onWishlistToggleChanged,
                            onInStockSubscriptionToggleChanged = viewModel::toggleInStockSubscription,
                            onProductMediaCarouselItemClicked = { viewModel.onProductMediaCarouselItemClicked(it.thumbnailUrl) },
                            onDismissFullScreenPreview = { viewModel.onDismissFullScreenPreview(it.orEmpty()) },
                            scrollToFinished = viewModel::resetSelectedItemUrl,
                            onCustomOptionValueSelected = { option, value ->
                                viewModel.onCustomOptionValueSelected(option.customOption, value)
                            },
                        )
                    }
                }
            }
        },
    )
}
