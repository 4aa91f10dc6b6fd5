/*
 * Reads the CartViewModel state and a typed bottom-sheet context, then sends each cart callback
 * either straight to the view model or to a sheet first. Deleting a line and removing the Payback
 * number first show a confirmation sheet. Its confirm button hands the view-model call to hide,
 * and its cancel button hides the sheet with null, so cancelling makes no call. Delivery and
 * Payback links open as a web-view sheet. Store settings such as the Payback switch and the
 * maximum quantity are read from the view model whenever the content composes.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource
import com.lansafen.mobile.features.cart.impl.cart.model.CartMavericksState
import com.lansafen.mobile.features.cart.impl.cart.model.CartViewState
import com.lansafen.mobile.features.cart.impl.cart.vm.CartViewModel
import com.lansafen.mobile.features.web_view.webViewBottomSheetDefault

/**
 * The cart tab: loading placeholders, the empty view, or the cart with its footer, and the sheets
 * it opens (delete an item, remove the Payback number, Payback how-to, web pages). The cart is
 * read again each time the screen comes back, e.g. after the checkout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CartScreen(
    modifier: Modifier,
    onOpenDiscover: () -> Unit,
    onProductClick: (sku: String) -> Unit,
    onCheckout: () -> Unit,
) {
    // Obtained through Mavericks, whose factory on CartViewModel resolves the instance from Koin.
    val viewModel: CartViewModel = mavericksViewModel()
    // Subscribes only to the viewState slice, so changes to other state fields, such as
    // isRefreshing, do not cause a redraw.
    val viewState by viewModel.collectAsState(CartMavericksState::viewState)
    val context = LocalContext.current
    val sheetContext = rememberModalBottomSheetContext<CartBottomSheet>()
    // Keyed to Unit, so the refresh runs once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refresh() }

    // Maps the sheet currently shown to its content. The lambdas stored in each sheet object
    // become its button actions.
    val sheetContent = when (val sheet = sheetContext.sheet.value) {
        is CartBottomSheet.DeleteItem -> SheetContent(
            content = deleteItemBottomSheet(
                showSecondary = sheet.isAddToWishlistEnabled,
                onPrimaryClick = sheet.onCancel,
                onSecondaryClick = sheet.onAddToWishListAndDelete,
                onDeleteClick = sheet.onDeleteItem,
            ),
        )
        is CartBottomSheet.RemovePaybackCustomerNumber -> SheetContent(
            content = removePaybackCustomerCodeBottomSheet(onCancel = sheet.onCancel, onConfirm = sheet.onConfirmDeleteCode),
        )
        CartBottomSheet.PaybackHowTo -> SheetContent(content = { HowToSheetContent() })
        is CartBottomSheet.WebView -> webViewBottomSheetDefault(sheet.webPage)
        // When no sheet is shown, the default content is used.
        null -> SheetContent.Default
    }
    // Converts the page with the current context and shows it in the WebView sheet. The shipping
    // info, the delivery date and the Payback site all go through this.
    val openWebPage = { page: LocalisedWebResource ->
        sheetContext.show(CartBottomSheet.WebView(page.toAsamWebPage(context)))
    }

    // estimatedDeliveryDate is empty when the configured number of days is zero or negative: 3
    // gives "3" and 0 gives "". isPaybackEnabled feeds both the enabled flag and the visible flag.
    ModalBottomSheet(
        modifier = modifier,
        context = sheetContext,
        sheetContent = sheetContent,
        screenContent = { contentModifier, _ ->
            when (val state = viewState) {
                // Loading shows placeholders only, with no callbacks wired.
                CartViewState.Loading -> CartLoadingScreen(contentModifier)
                // A load failure looks like an empty cart with the discover link. The view model
                // keeps earlier Content when a reload fails, so Error shows only when no cart
                // content was on screen.
                CartViewState.Empty, CartViewState.Error -> CartEmptyView(contentModifier, openDiscoverPage = onOpenDiscover)
                is CartViewState.Content -> CartContentScreen(
                    modifier = contentModifier,
                    cartItemsList = state.items,
                    cartSummary = state.summary,
                    cartCouponCode = state.coupons,
                    totalPrice = state.totalPrice,
                    estimatedDeliveryDate = viewModel.estimatedDeliveryInDays.takeIf { it > 0 }?.toString().orEmpty(),
                    onCheckoutClicked = onCheckout,
                    onChangeNumberPicker = viewModel::onChangeNumberPicker,
                    onIsFreeItemActiveClicked = viewModel::onIsFreeItemActiveClicked,
                    onCouponSubmit = viewModel::onCouponSubmit,
                    onCouponDelete = viewModel::onCouponDelete,
                    cartItemsCount = state.itemsCount,
                    isPaybackEnabled = viewModel.isPaybackEnabled,
                    paybackItem = state.payback,
                    isPaybackVisible = viewModel.isPaybackEnabled,
                    presaleDeliveryText = "",
                    onPaybackNumberSubmit = viewModel::onPaybackNumberSubmit,
                    onPaybackNumberRemove = {
                        sheetContext.show(
                            CartBottomSheet.RemovePaybackCustomerNumber(
                                onConfirmDeleteCode = { sheetContext.hide { viewModel.onPaybackNumberRemove() } },
                                onCancel = { sheetContext.hide(null) },
                            ),
                        )
                    },
                    onPaybackCouponSubmit = viewModel::onPaybackCouponSubmit,
                    onPaybackCouponRemove = viewModel::onPaybackCouponRemove,
                    onProductDataClicked = onProductClick,
                    onShippingInfoClicked = { openWebPage(LocalisedWebResource.DELIVERY_AND_SHIPPING) },
                    onDeliveryDateClicked = { openWebPage(LocalisedWebResource.DELIVERY_AND_SHIPPING) },
                    onPaybackHowToClicked = { sheetContext.show(CartBottomSheet.PaybackHowTo) },
                    onOpenPaybackWebClicked = { openWebPage(LocalisedWebResource.PAYBACK) },
                    maxSaleQuantity = viewModel.maxSaleQuantity,
                    onDeleteItemClicked = { item ->
                        sheetContext.show(
                            CartBottomSheet.DeleteItem(
                                isAddToWishlistEnabled = item.shouldShowAddToWishlist,
                                onDeleteItem = { sheetContext.hide { viewModel.deleteItem(item) } },
                                onAddToWishListAndDelete = { sheetContext.hide { viewModel.addToWishlistAndDelete(item) } },
                                onCancel = { sheetContext.hide(null) },
                            ),
                        )
                    },
                )
            }
        },
    )
}
