/*
 * Holds composable lambdas for search-result states. The first shows the no-filtered-results view
 * and the second places it inside a Surface. The third shows the empty-search view for a fixed
 * term.
 */
package com.lansafen.mobile.features.search.impl.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.lansafen.mobile.features.search.impl.model.SearchViewState

/**
 * The reset callback does nothing, so resetting from this view has no effect.
 */
@Suppress("ktlint:standard:function-naming")
internal val searchResultLambda: @Composable () -> Unit = {
    NoFilteredResultView(
        onResetFilteredResults = {}
    )
}

@Suppress("ktlint:standard:function-naming")
internal val surfaceLambda: @Composable () -> Unit = {
    Surface(modifier = SizeKt.c, content = searchResultLambda)
}

/**
 * Uses the fixed term "Mock Text" rather than a real query.
 */
@Suppress("ktlint:standard:function-naming")
internal val emptyStateLambda: @Composable () -> Unit = { SearchEmptyView(state = SearchViewState.Empty(searchTerm = "Mock Text")) }
