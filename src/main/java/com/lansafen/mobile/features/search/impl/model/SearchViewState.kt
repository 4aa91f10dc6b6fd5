package com.lansafen.mobile.features.search.impl.model

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.features.search.impl.filter.vm.FilterSheetViewState

/**
 * What the search screen shows: loading placeholders, the empty view for a query without hits, an
 * error with a retry button, or the product list with its filter sheet.
 */
sealed class SearchViewState {

    data object Loading : SearchViewState()

    data class Empty(val title: String) : SearchViewState()

    data class Error(val reason: Reason, val buttonState: ButtonState) : SearchViewState() {
        enum class Reason { GENERAL, NETWORK }
    }

    data class Content(
        val query: String,
        val products: List<ProductCard>,
        val productsCount: Int,
        val filtersState: FilterSheetViewState,
        val loadMoreResultsStatus: LoadMoreResultsStatus,
        val banner: SearchCategoryBanner?,
    ) : SearchViewState()
}
