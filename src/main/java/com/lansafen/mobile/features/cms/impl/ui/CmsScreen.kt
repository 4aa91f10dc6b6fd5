/*
 * Renders a CMS page from a Mavericks view model whose arguments are the page path. It collects
 * two slices of state, the content and the refreshing flag, and switches on the content: a loading
 * skeleton, an error box whose retry calls the view model, or the page wrapped in pull-to-refresh.
 * Banner taps pass through handleBannerTarget, which sends them to the navigation callbacks, the
 * clipboard or an outside activity.
 */
package com.lansafen.mobile.features.cms.impl.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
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
import com.lansafen.mobile.features.cms.impl.R
import com.lansafen.mobile.features.cms.impl.model.CmsViewMavericksState
import com.lansafen.mobile.features.cms.impl.model.CmsViewState
import com.lansafen.mobile.features.cms.impl.vm.CmsViewModel

/**
 * A CMS page by its path ("/homeapp" for home): loading skeleton, then banners and modules, or an
 * error with retry. Pulling down reloads the page. Banner links that are paths open as CMS pages,
 * other links outside the app.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CmsScreen(
    modifier: Modifier = Modifier,
    pagePath: String,
    currentBackStackEntryRoute: String,
    onProductClick: (productId: String) -> Unit,
    onCategoryClick: (categoryId: Int, categoryUrlKey: String?) -> Unit,
    onNavigate: (pagePath: String) -> Unit,
    onNavigateToSearch: (query: String, method: String) -> Unit,
    onBack: () -> Unit,
) {
    // argsFactory hands pagePath to Mavericks as the view model's arguments, so each page path
    // gets a view model for that page.
    val viewModel: CmsViewModel = mavericksViewModel(argsFactory = { pagePath })
    // Collecting content and isRefreshing separately means each delegate changes only when its own
    // property does.
    val content by viewModel.collectAsState(CmsViewMavericksState::content)
    val isRefreshing by viewModel.collectAsState(CmsViewMavericksState::isRefreshing)
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current

    // URLs starting with "/" stay in the app: "/sale" calls onNavigate("/sale"). Any other URL
    // goes to ACTION_VIEW, where runCatching swallows failures such as no app able to handle it.
    // Voucher codes are copied to the clipboard.
    val onTarget = handleBannerTarget(
        onCategory = onCategoryClick,
        onProductDetails = onProductClick,
        onUrl = { url ->
            if (url.startsWith("/")) onNavigate(url)
            else runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        },
        onCmsPage = onNavigate,
        onVoucherCode = { code -> clipboard.setText(AnnotatedString(code)) }
    )
    // refreshing follows the view model's flag, so the indicator shows until the view model clears
    // it. The refresh passes the current back stack route along.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewModel.refreshCmsPageOnPull(currentBackStackEntryRoute) }
    )

    // Holding content in a local val lets the branches smart-cast it to Error or Content.
    when (val state = content) {
        is CmsViewState.Loading -> CmsLoadingScreen(modifier)

        is CmsViewState.Error -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // One flag selects both the text and the icon, so message and icon always match the
            // reason. Retry uses refreshCmsPageAfterError, not the pull-refresh method.
            val isNetwork = state.reason == CmsViewState.Error.Reason.NETWORK
            ErrorBox(
                text = stringResource(if (isNetwork) R.string.error_network else R.string.error_general),
                icon = if (isNetwork) R.drawable.ic_network_error else R.drawable.ic_error,
                state = state.actionButtonState,
                buttonText = R.string.action_try_again,
                onButtonClick = viewModel::refreshCmsPageAfterError
            )
        }

        is CmsViewState.Content -> Box(modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            // Gets a plain Modifier because the enclosing Box already fills the size and handles
            // the pull gesture.
            CmsPageContent(
                modifier = Modifier,
                banners = state.banners,
                content = state.items,
                onTarget = onTarget,
                onProductSelected = onProductClick
            )
            // Placed last in the Box, so it is drawn above the page content at top centre.
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
