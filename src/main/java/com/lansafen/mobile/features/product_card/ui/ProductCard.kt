/*
 * Composes one product card backed by its own ProductCardViewModel, created in a lifecycle owner
 * remembered per SKU and cleared when the card leaves composition. The view model starts from args
 * built from the item and runs three subscriptions for cart, wishlist and stock alerts. Its state
 * drives the stateless ProductCardContent, which also gets the click handlers.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextCaptionSemiBold
import com.lansafen.mobile.common.ui.widgets.price_panel.PricePanel
import com.lansafen.mobile.common.ui.widgets.product.LabelWidgetItem
import com.lansafen.mobile.common.ui.widgets.product.LabelsWidget
import com.lansafen.mobile.common.ui.widgets.wishlist_toggle.WishlistIconToggleButton
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_card.vm.ProductCardData
import com.lansafen.mobile.features.product_card.vm.ProductCardLifecycleOwner
import com.lansafen.mobile.features.product_card.vm.ProductCardState
import com.lansafen.mobile.features.product_card.vm.ProductCardViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * A product card with its own view model (cart button, wishlist toggle and stock bell), kept in a
 * per-card ViewModelStore. A tap on the card reports the item.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    productCardItem: ProductCardItem,
    width: Dp = ABDimens.productCardWidth,
    onItemClicked: (ProductCardItem) -> Unit,
) {
    // Remembered per SKU: the same SKU keeps its owner across recompositions, while a new SKU gets
    // a fresh owner and with it a fresh view model.
    val owner = remember(productCardItem.sku) { ProductCardLifecycleOwner() }
    // Clearing the store when the owner is dropped clears the card's view models; without it every
    // card that scrolled away would keep its own.
    DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
    // keyFactory uses the SKU as the view model key in this owner; argsFactory supplies the
    // initial data, where price is the item's currentPrice.
    val viewModel: ProductCardViewModel = mavericksViewModel(
        owner,
        keyFactory = { productCardItem.sku },
        argsFactory = { productCardItem.toProductCardData() }
    )
    // Keyed on the view model; each subscription gets its own launch so the three run side by
    // side, and all are cancelled when the effect leaves.
    LaunchedEffect(viewModel) {
        launch { viewModel.subscribeForShoppingCart() }
        launch { viewModel.subscribeForWishlist() }
        launch { viewModel.subscribeToInStockSubscriptionEvents() }
    }
    val state by viewModel.collectAsState()

    ProductCardContent(
        modifier = modifier.width(width),
        productCardItem = productCardItem,
        state = state.viewState,
        onCardClick = { onItemClicked(productCardItem) },
        onAddToCartClick = viewModel::onAddToShoppingCartClicked,
        onWishlistClick = viewModel::toggleProductInWishlist,
        onInStockSubscriptionClick = viewModel::toggleInStockSubscription,
    )
}
