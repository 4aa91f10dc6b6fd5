package com.lansafen.mobile.features.product_details.impl.reviews.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsedAppBar
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.common.ui.widgets.error_box.GeneralErrorBox
import com.lansafen.mobile.common.ui.widgets.error_box.NetworkErrorBox
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
import com.lansafen.mobile.features.product_details.impl.reviews.vm.LoadMoreReviewsStatus
import com.lansafen.mobile.features.product_details.impl.reviews.vm.ProductReviewsMavericksState
import com.lansafen.mobile.features.product_details.impl.reviews.vm.ProductReviewsState
import com.lansafen.mobile.features.product_details.impl.reviews.vm.ProductReviewsViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextSubtitle
import com.lansafen.mobile.common.ui.widgets.product.RatingBar
import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReview
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date

/**
 * One review as a row: its stars, title, text, and the author with the date it was written.
 */
@Composable
internal fun ProductReviewsList(
    modifier: Modifier = Modifier,
    item: ProductReview,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.surface)
            .padding(ABDimens.spacingMedium),
    ) {
        RatingBar(rating = item.rating)
        TextSubtitle(modifier = Modifier.padding(top = ABDimens.spacingSmall), text = item.title)
        TextBody1(modifier = Modifier.padding(top = ABDimens.spacingSmall), text = item.content)
        TextCaption(
            modifier = Modifier.padding(top = ABDimens.spacingSmall),
            text = "${item.username}, ${DateFormat.getDateInstance().format(Date(item.createdAt))}",
        )
    }
}

/**
 * The reviews screen of one product: app bar with back, then the rating summary and the reviews,
 * a page at a time through the load-more button; loading and error states as on the product page.
 */
@Composable
internal fun ProductReviewsList(
    modifier: Modifier,
    productData: ProductData,
    onBackClicked: () -> Unit,
) {
    val viewModel: ProductReviewsViewModel = mavericksViewModel()
    val viewState by viewModel.collectAsState(ProductReviewsMavericksState::viewState)
    LaunchedEffect(productData.id) { viewModel.loadInitialReviewsPage(productData.id) }

    Column(modifier.fillMaxSize()) {
        CollapsedAppBar(
            modifier = Modifier.fillMaxWidth(),
            title = productData.name,
            navigationIcon = { BackNavButton(modifier = it, onClick = onBackClicked) },
        )
        Box(Modifier.fillMaxSize()) {
            when (val state = viewState) {
                ProductReviewsState.Loading -> ProductReviewsLoading(Modifier.fillMaxSize())
                is ProductReviewsState.Error -> when (state.reason) {
                    ProductReviewsState.Error.Reason.NETWORK -> NetworkErrorBox(Modifier.fillMaxSize())
                    ProductReviewsState.Error.Reason.GENERAL -> GeneralErrorBox(
                        modifier = Modifier.fillMaxSize(),
                        state = state.retryButtonState,
                        onButtonClick = viewModel::refreshProductReviewsAfterError,
                    )
                }
                is ProductReviewsState.Content -> LazyColumn(Modifier.fillMaxSize()) {
                    state.header?.let { header ->
                        item { ProductReviewsHeader(Modifier.padding(ABDimens.spacingMedium), header) }
                    }
                    items(state.reviews, key = { it.id }) { review ->
                        ProductReviewsList(modifier = Modifier.padding(bottom = 1.dp), item = review)
                    }
                    if (state.loadMoreStatus != LoadMoreReviewsStatus.NONE) {
                        item {
                            OutlinedTextIconButton(
                                modifier = Modifier.fillMaxWidth().padding(ABDimens.spacingMedium),
                                textRes = R.string.action_load_more_reviews,
                                state = if (state.loadMoreStatus == LoadMoreReviewsStatus.IN_PROGRESS) {
                                    ButtonState.Progress
                                } else {
                                    ButtonState.Cta
                                },
                                onClick = { viewModel.loadNextReviewsPage(productData.id) },
                            )
                        }
                    }
                }
            }
        }
    }
}
