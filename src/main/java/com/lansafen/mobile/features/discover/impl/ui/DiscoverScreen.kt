package com.lansafen.mobile.features.discover.impl.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.widgets.banner.handleBannerTarget
import com.lansafen.mobile.common.ui.widgets.error_box.ErrorBox
import com.lansafen.mobile.features.discover.impl.R
import com.lansafen.mobile.features.discover.impl.model.DiscoverEvent
import com.lansafen.mobile.features.discover.impl.model.DiscoverMavericksState
import com.lansafen.mobile.features.discover.impl.model.DiscoverViewState
import com.lansafen.mobile.features.discover.impl.vm.DiscoverViewModel

/**
 * The category tree: a tap on a category with children opens its level, a leaf (or "see all
 * products") opens the category's product list. Back goes up one level, and leaves at the root.
 */
@Composable
fun DiscoverScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onSearchClick: (query: String, method: String) -> Unit,
    onCategoryClick: (categoryId: Int, categoryName: String?) -> Unit,
    onProductClick: (productId: String) -> Unit,
    onPageNonProductClick: (String) -> Unit,
) {
    val viewModel: DiscoverViewModel = mavericksViewModel()
    val viewState by viewModel.collectAsState(DiscoverMavericksState::viewState)
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is DiscoverEvent.ShowCategorySearch -> onCategoryClick(event.categoryId, null)
            }
        }
    }

    val onTarget = handleBannerTarget(
        onCategory = onCategoryClick,
        onProductDetails = onProductClick,
        onUrl = { url ->
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        },
        onCmsPage = onPageNonProductClick,
        onVoucherCode = { code -> clipboard.setText(AnnotatedString(code)) }
    )
    val onBack = { if (!viewModel.onBackPressed()) onBackPressed() }

    when (val state = viewState) {
        is DiscoverViewState.Loading -> {
            BackHandler(onBack = onBack)
            DiscoverLoadingScreen(modifier)
        }

        is DiscoverViewState.Content -> DiscoverScreenContent(
            modifier = modifier,
            categoryTreeRoot = state.category,
            category = state.contentSection,
            onCategorySelected = viewModel::onCategorySelected,
            onCategoryProductsSelected = { onCategoryClick(it.id, null) },
            onBackPressed = onBack,
            onTarget = onTarget
        )

        is DiscoverViewState.Error -> {
            BackHandler(onBack = onBack)
            Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val isNetwork = state.reason == DiscoverViewState.Error.Reason.NETWORK
                ErrorBox(
                    text = stringResource(if (isNetwork) R.string.error_network else R.string.error_general),
                    icon = if (isNetwork) R.drawable.ic_network_error else R.drawable.ic_error,
                    state = state.buttonState,
                    buttonText = R.string.action_try_again,
                    onButtonClick = viewModel::refreshDiscoverPageAfterError
                )
            }
        }
    }
}
