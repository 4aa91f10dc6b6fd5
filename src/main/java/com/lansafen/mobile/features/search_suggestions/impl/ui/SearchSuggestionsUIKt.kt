/*
 * Renders the search-suggestions panel as Compose UI: one vertically scrolling column with up to
 * four sections in a fixed order. Those sections are search history, suggested queries, product
 * suggestions and a show-all button. The search query is split into words once in
 * SearchSuggestionsContent and passed to each section, and buildHighlightedText uses those words
 * to bold matches in each displayed string. User actions flow out only through the callbacks
 * handed down from SearchSuggestionsContent. The only local state is a remembered copy of the
 * history list.
 */
package com.lansafen.mobile.features.search_suggestions.impl.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.imeWithoutBottomBarPadding
import com.lansafen.mobile.common.ui.extensions.textUnitResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.common.ui.theme.fontFamily
import com.lansafen.mobile.common.ui.widgets.appbar.ActionIconButton
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.product_item.ProductSuggestionItem as ProductSuggestionItemView
import com.lansafen.mobile.features.search_suggestions.impl.R
import com.lansafen.mobile.features.search_suggestions.impl.model.ProductSuggestionItem

/**
 * Entry point for the panel. Each list section is emitted only when its list is non-empty, so an
 * empty history or suggestion list leaves no header or gap for that section.
 */
@Composable
fun SearchSuggestionsContent(
    modifier: Modifier = Modifier,
    searchQuery: String,
    hasMoreResults: Boolean,
    searchHistory: List<String>,
    topQuerySuggestions: List<String>,
    topProductSuggestions: List<ProductSuggestionItem>,
    totalResultsCount: Int,
    onSearchSuggestionSelected: (String) -> Unit,
    onSearchHistorySelected: (String) -> Unit,
    showProductDetails: (String) -> Unit,
    onShowAllSearchResult: () -> Unit,
    onDeleteSearchHistoryItem: (String) -> Unit
) {
    // The IME padding is applied before verticalScroll, so it shrinks the scroll viewport rather
    // than being added inside the scrolled content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .imeWithoutBottomBarPadding()
            .verticalScroll(rememberScrollState())
    ) {
        // Splitting on a single space keeps empty pieces: "red  shoes" gives ["red", "", "shoes"],
        // and an empty query gives [""]. An empty word matches at index 0 with length 0 in
        // buildHighlightedText, so it adds an empty bold range.
        val queryWords = searchQuery.split(" ").toList()
        if (searchHistory.isNotEmpty()) {
            SearchHistory(
                searchHistory = searchHistory,
                queryWords = queryWords,
                onSearchHistorySelected = onSearchHistorySelected,
                onDeleteHistoryItem = onDeleteSearchHistoryItem
            )
        }
        if (topQuerySuggestions.isNotEmpty()) {
            SearchSuggestions(
                suggestions = topQuerySuggestions,
                queryWords = queryWords,
                onSuggestionSelected = onSearchSuggestionSelected
            )
        }
        if (topProductSuggestions.isNotEmpty()) {
            ProductSuggestions(
                searchQueryWords = queryWords,
                productSuggestions = topProductSuggestions,
                onItemClick = showProductDetails
            )
        }
        // This spacer is always emitted, even when every section above is empty and no button
        // follows.
        Spacer(modifier = Modifier.height(ABDimens.spacingXxl))
        // The button depends only on hasMoreResults, not on totalResultsCount, so a count of 0 is
        // still shown if the flag is true.
        if (hasMoreResults) {
            ShowAllButton(
                resultsCount = totalResultsCount,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ABDimens.spacingS)
                    .padding(bottom = ABDimens.spacingM)
                    .align(Alignment.CenterHorizontally),
                onClick = onShowAllSearchResult
            )
        }
    }
}

/**
 * Lists product suggestions under a header, with each product name highlighted by the query words.
 * A tap reports the product's sku to onItemClick.
 */
@Composable
fun ProductSuggestions(
    searchQueryWords: List<String>,
    productSuggestions: List<ProductSuggestionItem>,
    onItemClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = ABDimens.spacingXl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextSubtitle1Bold(
            text = stringResource(R.string.label_productsAndFavorites),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = ABDimens.spacingS)
        )
        Spacer(modifier = Modifier.height(ABDimens.spacingL))
        // All items are composed eagerly inside the parent's verticalScroll rather than in a lazy
        // list, so cost grows with the list length.
        productSuggestions.forEach {
            ProductSuggestionItemView(
                modifier = Modifier,
                imageUrl = it.productImageItem.default ?: it.productImageItem.defaultWebp.orEmpty(),
                title = it.name.buildHighlightedText(searchQueryWords),
                onItemSelected = remember(onItemClick, it) { { onItemClick(it.sku) } }
            )
        }
    }
}

/**
 * Shows one row per history entry with a clock icon, the highlighted entry text and a delete
 * button. Row taps and delete taps go to separate callbacks.
 */
@Composable
fun SearchHistory(
    searchHistory: List<String>,
    queryWords: List<String>,
    onSearchHistorySelected: (String) -> Unit,
    onDeleteHistoryItem: (String) -> Unit
) {
    // The state is re-created whenever a searchHistory that is not equal to the previous one
    // arrives. Nothing here writes the state, so a deleted entry disappears only after the caller
    // passes an updated list.
    val searchHistoryState = remember(searchHistory) { mutableStateOf(searchHistory) }
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = ABDimens.spacingXl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        searchHistoryState.value.forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(
                        onClick = remember(onSearchHistorySelected, it) {
                            {
                                // A tap anywhere on the row outside the delete button selects this
                                // history entry.
                                onSearchHistorySelected(it)
                            }
                        }
                    )
                    .padding(horizontal = ABDimens.spacingL, vertical = ABDimens.spacingXxs),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 0.9 and 0.1 weights split the outer row's width between the text group and
                // the delete button, so long entries cannot push the button off screen.
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().weight(0.9f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ResourceIcon(R.drawable.ic_clock)
                    // The font size comes from an integer resource converted by textUnitResource.
                    // Colors inside the string come from the spans built by buildHighlightedText.
                    Text(
                        text = it.buildHighlightedText(queryWords),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = ABDimens.spacingXs),
                        color = ColorPalette.primaryText,
                        style = TextStyle(
                            fontSize = textUnitResource(R.integer.search_history_text_size),
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Normal,
                            fontFamily = fontFamily,
                            textDecoration = TextDecoration.None
                        )
                    )
                }
                // The button is its own clickable nested in the clickable row, so Compose delivers
                // the tap to the button and passes the entry string to onDeleteHistoryItem instead
                // of selecting it.
                ActionIconButton(
                    iconRes = R.drawable.ic_delete,
                    size = ABDimens.spacingXl,
                    padding = ABDimens.spacingM,
                    modifier = Modifier
                        .padding(start = ABDimens.spacingXs)
                        .weight(0.1f),
                    onClick = { onDeleteHistoryItem(it) }
                )
            }
        }
    }
}

/**
 * Emits one SuggestionItem per query suggestion, in list order, all sharing the same selection
 * callback.
 */
@Composable
fun SearchSuggestions(suggestions: List<String>, queryWords: List<String>, onSuggestionSelected: (String) -> Unit) {
    Column(
        modifier = Modifier.padding(top = ABDimens.spacingM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        suggestions.forEach {
            SuggestionItem(
                query = it,
                queryWords = queryWords,
                onSelect = onSuggestionSelected
            )
        }
    }
}

/**
 * The results count is passed as a format argument to the label string resource, for example 42
 * fills the string's placeholder with 42.
 */
@Composable
fun ShowAllButton(resultsCount: Int, modifier: Modifier, onClick: () -> Unit) {

    OutlinedTextIconButton(
        modifier = modifier,
        label = stringResource(R.string.button_show_all_results, resultsCount),
        state = ButtonState.Cta,
        onClick = { onClick() }
    )
}

/**
 * The spans from buildHighlightedText set primaryText over the whole string, and span colors take
 * precedence over the secondaryText color given to Text.
 */
@Composable
fun SuggestionItem(query: String, queryWords: List<String>, onSelect: (String) -> Unit) {
    Text(
        text = query.buildHighlightedText(queryWords),
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = remember(onSelect, query) {
                        { onSelect(query) }
                    }
                )
                .padding(horizontal = ABDimens.spacingL, vertical = ABDimens.spacingXxs),
        color = ColorPalette.secondaryText
    )
}

/**
 * Builds the string with a normal-weight primaryText span over all of it, then a bold span for the
 * first case-insensitive match of each query word. For "Red Shoes" with ["shoes"], indexOf returns
 * 4, so characters 4 to 9 become bold. A later occurrence of the same word stays normal, and bold
 * ranges from different words may overlap.
 */
@Composable
fun String.buildHighlightedText(queryWords: List<String>): AnnotatedString {
    val highlightedText = this
    return buildAnnotatedString {
        append(highlightedText)
        addStyle(
            style = SpanStyle(color = ColorPalette.primaryText, fontWeight = FontWeight.Normal),
            start = 0,
            end = highlightedText.length
        )
        queryWords.forEach {
            val startIndex = highlightedText.indexOf(it, startIndex = 0, ignoreCase = true)
            // A word with no match (-1) adds no style, so non-matching query words are silently
            // ignored.
            if (startIndex != -1) {
                addStyle(
                    style = SpanStyle(color = ColorPalette.primaryText, fontWeight = FontWeight.Bold),
                    start = startIndex,
                    end = startIndex + it.length
                )
            }
        }
    }
}
