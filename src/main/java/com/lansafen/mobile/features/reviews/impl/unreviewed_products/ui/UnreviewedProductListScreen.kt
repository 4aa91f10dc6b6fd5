/*
 * Shows the products the customer can still review, taking its state from
 * UnreviewedProductListViewModel through Mavericks. The screen draws the back button and title,
 * then one of three bodies under them: a spinner while loading, the product list or the empty
 * view, or an error box. The error box's retry calls loadUnreviewedProducts, which sets the state
 * back to Loading, so the spinner returns until the new result arrives. Navigation is left to the
 * callers' lambdas.
 */
package com.lansafen.mobile.features.reviews.impl.unreviewed_products.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.empty_view.EmptyListView
import com.lansafen.mobile.common.ui.widgets.error_box.ErrorBox
import com.lansafen.mobile.common.ui.widgets.product_item.ProductSuggestionItem
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.model.UnreviewedProductListViewState
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.vm.UnreviewedProductListViewModel

/**
 * The customer's bought products without a review of theirs: a tap opens the product, where the
 * review is written. With nothing left to review, the empty view's button leaves through
 * onOpenDrawer.
 */
@Composable
fun UnreviewedProductListScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onProductClick: (productId: String) -> Unit,
    onOpenDrawer: () -> Unit,
) {
    // The view model comes from its companion factory, and its init block starts the first load,
    // so the screen never has to trigger it.
    val viewModel: UnreviewedProductListViewModel = mavericksViewModel()
    val state by viewModel.collectAsState()

    Column(modifier.fillMaxSize()) {
        BackNavButton(onClick = onBack)
        TextHeadline1(
            modifier = Modifier.padding(horizontal = ABDimens.d, vertical = ABDimens.e),
            text = stringResource(R.string.unreviewed_products_title)
        )
        // weight(1f) gives the Box only the height left under the title, so the spinner and the
        // error box are centred in that area and not on the whole screen.
        Box(Modifier.weight(1f)) {
            // Binding the state to a val lets the Content and Error branches smart-cast and read
            // products, reason and buttonState.
            when (val viewState = state.viewState) {
                is UnreviewedProductListViewState.Loading ->
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                is UnreviewedProductListViewState.Content -> if (viewState.products.isEmpty()) {
                    // For an empty Content, the text goes on top and the EmptyListView takes the
                    // rest of the height through its weight.
                    Column {
                        TextBody1(
                            modifier = Modifier.padding(horizontal = ABDimens.d),
                            text = stringResource(R.string.unreviewed_products_empty)
                        )
                        // The button leaves through onOpenDrawer, because nothing is left to
                        // review here.
                        EmptyListView(
                            modifier = Modifier.weight(1f),
                            iconRes = R.drawable.ic_reviews,
                            buttonTextRes = R.string.unreviewed_products_empty_button,
                            onCTAButtonClick = onOpenDrawer
                        )
                    }
                } else {
                    // Products are keyed by productId, so rows keep their identity when the list
                    // reloads; LazyColumn throws if two items share a key.
                    LazyColumn(Modifier.fillMaxSize()) {
                        // The title joins brand and name on two lines and drops whichever is null;
                        // with brand null and name "Tee" it is just "Tee", and with both null it
                        // is an empty string.
                        items(viewState.products, key = { it.productId }) { product ->
                            ProductSuggestionItem(
                                imageUrl = product.imageUrl.orEmpty(),
                                title = AnnotatedString(listOfNotNull(product.brand, product.name).joinToString("\n")),
                                onItemSelected = { onProductClick(product.productId) }
                            )
                        }
                    }
                }
                is UnreviewedProductListViewState.Error -> {
                    // Only NETWORK gets the network text and icon; any other reason falls back to
                    // the general ones.
                    val isNetwork = viewState.reason == UnreviewedProductListViewState.Error.Reason.NETWORK
                    // The button state comes from the Error state, which the view model always
                    // builds with ButtonState.Cta.
                    ErrorBox(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(if (isNetwork) R.string.error_network else R.string.error_general),
                        icon = if (isNetwork) R.drawable.ic_network_error else R.drawable.ic_error,
                        state = viewState.buttonState,
                        buttonText = R.string.action_try_again,
                        onButtonClick = viewModel::loadUnreviewedProducts
                    )
                }
            }
        }
    }
}
