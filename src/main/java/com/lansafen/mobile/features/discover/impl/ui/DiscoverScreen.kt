/*
 * Builds the Discover tab from a search field above either search suggestions or the category
 * tree, driven by two view models. Typed text lives in a saveable local state and is pushed to
 * SearchSuggestionViewModel on every change. While that text is non-empty, the suggestions replace
 * the tree. Otherwise DiscoverTree renders DiscoverViewModel's loading, content or error state.
 * Both view models emit one-shot events, collected in effects, that turn into the navigation
 * callbacks. Back is layered: first it clears the query, then the tree goes up a level, then the
 * host's handler runs.
 */
package com.lansafen.mobile.features.discover.impl.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.widgets.banner.handleBannerTarget
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.error_box.ErrorBox
import com.lansafen.mobile.common.ui.widgets.input.TextInputField
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent.SearchMethod
import com.lansafen.mobile.features.discover.impl.R
import com.lansafen.mobile.features.discover.impl.model.DiscoverEvent
import com.lansafen.mobile.features.discover.impl.model.DiscoverMavericksState
import com.lansafen.mobile.features.discover.impl.model.DiscoverViewState
import com.lansafen.mobile.features.discover.impl.vm.DiscoverViewModel
import com.lansafen.mobile.features.search_suggestions.impl.model.SearchEvent
import com.lansafen.mobile.features.search_suggestions.impl.model.SearchSuggestionsViewState
import com.lansafen.mobile.features.search_suggestions.impl.ui.SearchSuggestionsContent
import com.lansafen.mobile.features.search_suggestions.impl.vm.SearchSuggestionViewModel

/**
 * The search field above the category tree: while it holds text, the suggestions for it take the
 * tree's place; a search opens the text search, a suggested product its page.
 * The category tree: a tap on a category with children opens its level, a leaf (or "see all
 * products") opens the category's product list. Back goes up one level, and leaves at the root.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DiscoverScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onSearchClick: (query: String, method: String) -> Unit,
    onCategoryClick: (categoryId: Int, categoryName: String?) -> Unit,
    onProductClick: (productId: String) -> Unit,
    onPageNonProductClick: (String) -> Unit,
) {
    // Mavericks resolves the view model from the surrounding owner, so the same instance and its
    // category position survive recomposition.
    val viewModel: DiscoverViewModel = mavericksViewModel()
    // Selecting only viewState means this screen recomposes on changes to that property alone, not
    // on the rest of DiscoverMavericksState.
    val viewState by viewModel.collectAsState(DiscoverMavericksState::viewState)
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current

    // Keyed on the view model, so the collector starts once and restarts only if a different
    // instance is returned.
    LaunchedEffect(viewModel) {
        // The category name is passed as null, so the product list gets only the id from this
        // event.
        viewModel.events.collect { event ->
            when (event) {
                is DiscoverEvent.ShowCategorySearch -> onCategoryClick(event.categoryId, null)
            }
        }
    }

    // Turns a banner target into the matching callback. Opening a URL is wrapped in runCatching,
    // so an unparsable link or no app to handle ACTION_VIEW drops the tap instead of crashing. A
    // voucher code is copied to the clipboard rather than navigated to.
    val onTarget = handleBannerTarget(
        onCategory = onCategoryClick,
        onProductDetails = onProductClick,
        onUrl = { url ->
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        },
        onCmsPage = onPageNonProductClick,
        onVoucherCode = { code -> clipboard.setText(AnnotatedString(code)) }
    )
    // The view model returns true when it consumed back by moving up a level; only a false result,
    // at the root, reaches the host's onBackPressed.
    val onBack = { if (!viewModel.onBackPressed()) onBackPressed() }

    // This is a separate view model with its own state; it owns the query, history and
    // suggestions, and DiscoverViewModel never sees the search text.
    val suggestionViewModel: SearchSuggestionViewModel = mavericksViewModel()
    val suggestions by suggestionViewModel.collectAsState()
    // Saveable, so a typed query and the suggestions view it selects survive configuration
    // changes.
    var searchText by rememberSaveable { mutableStateOf("") }
    LaunchedEffect(suggestionViewModel) {
        // The field is cleared before navigating, so coming back shows the category tree rather
        // than the stale suggestions.
        suggestionViewModel.searchEventsFlow.collect { event ->
            searchText = ""
            when (event) {
                is SearchEvent.OpenProductSearch -> onSearchClick(event.searchQuery, event.method)
                is SearchEvent.OpenProductDetails -> onProductClick(event.sku)
            }
        }
    }

    Column(modifier.fillMaxSize()) {
        // Pressing the keyboard's search action with blank text does nothing; otherwise the
        // trimmed text is searched. Every edit, including deletion to empty, is forwarded to the
        // suggestion view model so its results track the field.
        TextInputField(
            modifier = Modifier.fillMaxWidth().padding(ABDimens.spacingS),
            value = searchText,
            placeholder = stringResource(R.string.discover_search_hint),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                if (searchText.isNotBlank()) suggestionViewModel.handleSearchByQuery(searchText.trim(), SearchMethod.QUERY_SEARCH)
            }),
            onValueChange = { text ->
                searchText = text
                suggestionViewModel.onQueryChanged(text)
            },
            onValueChangeFinished = {},
        )
        // The test is isNotEmpty, not isNotBlank, so a query of only spaces still swaps in the
        // suggestions view, though keyboard search ignores it.
        if (searchText.isNotEmpty()) {
            // This handler exists only in this branch, so back first clears the query, and the
            // view model is reset to match, before the tree's own back handling applies.
            BackHandler {
                searchText = ""
                suggestionViewModel.onQueryChanged("")
            }
            SearchSuggestions(searchText, suggestions, suggestionViewModel)
        } else {
            // weight(1f) lets the tree take all the column height left under the search field.
            DiscoverTree(Modifier.weight(1f), viewState, viewModel, onCategoryClick, onTarget, onBack)
        }
    }
}

/**
 * Maps SearchSuggestionsViewState onto the suggestions UI. A history entry is searched exactly as
 * stored, while "show all" searches the current text trimmed. A picked product also sends the
 * typed text along with its sku.
 */
@Composable
private fun SearchSuggestions(
    searchText: String,
    state: SearchSuggestionsViewState,
    viewModel: SearchSuggestionViewModel,
) {
    SearchSuggestionsContent(
        searchQuery = searchText,
        hasMoreResults = state.isCtaVisible,
        searchHistory = state.searchHistory,
        topQuerySuggestions = state.topQuerySuggestions,
        topProductSuggestions = state.topProductSuggestions,
        totalResultsCount = state.totalProductSuggestionsCount,
        onSearchSuggestionSelected = viewModel::onSearchQuerySelected,
        onSearchHistorySelected = { viewModel.handleSearchByQuery(it, SearchMethod.QUERY_SEARCH) },
        showProductDetails = { sku -> viewModel.onSuggestedProductSelected(searchText, sku) },
        onShowAllSearchResult = { viewModel.handleSearchByQuery(searchText.trim(), SearchMethod.QUERY_SEARCH) },
        onDeleteSearchHistoryItem = viewModel::onDeleteSearchHistoryItem,
    )
}

/**
 * Renders one branch per DiscoverViewState. Loading and Error register the back handler here,
 * while Content receives it through DiscoverScreenContent. Tapping "see all products" opens the
 * category's list with a null name, like the ShowCategorySearch event.
 */
@Composable
private fun DiscoverTree(
    modifier: Modifier,
    viewState: DiscoverViewState,
    viewModel: DiscoverViewModel,
    onCategoryClick: (categoryId: Int, categoryName: String?) -> Unit,
    onTarget: (com.lansafen.mobile.common.ui.widgets.banner.Target) -> Unit,
    onBack: () -> Unit,
) {
    // The when is exhaustive over the sealed interface, so a new state type will not compile until
    // it gets a branch here.
    when (val state = viewState) {
        is DiscoverViewState.Loading -> {
            // Back is registered here too, so going up a level still works while a level is
            // loading.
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
            // Back stays active on the error screen, so the user can leave without retrying.
            BackHandler(onBack = onBack)
            Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Only NETWORK gets the network text and icon; any other reason, here GENERAL,
                // shows the general error.
                val isNetwork = state.reason == DiscoverViewState.Error.Reason.NETWORK
                // The retry button calls refreshDiscoverPageAfterError, and its look follows the
                // buttonState that the view model puts in the error state.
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
