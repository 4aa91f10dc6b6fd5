/*
 * Builds a composable lambda that draws filter sections in a padded Surface. The first two
 * sections keep their toggle lists in remembered state and store each list passed to
 * onItemsChange. The third, collapsed section gets a fixed list. Expansion callbacks do nothing,
 * so each section keeps the isExpanded value given here.
 */
package com.lansafen.mobile.features.search.impl.filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider

// Sample content showing the filter sections filled with placeholder toggles.
val contentLambda: @Composable () -> Unit = {
    Surface(
        modifier = Modifier
            .background(ColorPalette.background, RectangleShape)
            .padding(ABDimens.contentPadding)
    ) {
        // remember keeps this list across recompositions, so a change is not lost when the map is
        // rebuilt. mapOf keeps insertion order, so toggles show in the listed order. Each
        // ToggleWrapper takes the map entry itself as value, its key as label and its Boolean as
        // isChecked; for example, "cent3" to true becomes a checked toggle labelled cent3.
        val multiFilterState = remember {
            mutableStateOf(
                mapOf(
                    "content1" to true,
                    "content2" to false,
                    "cent3" to true,
                    "cnt4" to false,
                    "content5" to true,
                    "content6" to true,
                    "content7" to true,
                    "content8" to false,
                    "content9" to true,
                    "content10" to false,
                    "cent11" to true,
                    "cnt12" to false,
                    "content13" to true,
                    "content14" to true,
                    "content15" to true,
                    "content16" to false
                ).map { ToggleWrapper(it, it.key, it.value) }
            )
        }
        // Built the same way as the multi-filter list, but held in separate state so the two
        // sections change independently; here "cent3" starts unchecked.
        val singleFilterState = remember {
            mutableStateOf(
                mapOf(
                    "content1" to true,
                    "content2" to false,
                    "cent3" to false,
                    "cnt4" to false,
                    "content5" to false,
                    "content6" to true,
                    "content7" to true,
                    "content8" to false,
                    "content9" to true,
                    "content10" to false,
                    "cent11" to true,
                    "cnt12" to false,
                    "content13" to true,
                    "content14" to true,
                    "content15" to true,
                    "content16" to false
                ).map { ToggleWrapper(it, it.key, it.value) }
            )
        }
        Column {
            // Reading multiFilterState.value here subscribes this scope, so assigning a list in
            // onItemsChange redraws the section with the new checks.
            ExpandableMultiFilterSection(
                title = "title",
                items = multiFilterState.value,
                isExpanded = true,
                onExpandedChange = { },
                onItemsChange = { multiFilterState.value = it }
            )
            HorizontalDivider()
            ExpandableSingleFilterSection(
                title = "Title",
                items = singleFilterState.value,
                selectionSummary = "content1, \u2026",
                isExpanded = true,
                onExpandedChange = { },
                onItemsChange = { singleFilterState.value = it }
            )
            HorizontalDivider()
            // This list is rebuilt on each recomposition and onItemsChange drops any new list, so
            // toggles here do not persist. The section starts collapsed and stays so, since
            // onExpandedChange does nothing.
            ExpandableSingleFilterSection(
                title = "title",
                items = mapOf(
                    "content1" to true,
                    "content2" to true,
                    "content3" to false,
                    "content4" to false,
                    "content5" to true
                ).map { ToggleWrapper(it, it.key, it.value) },
                isExpanded = false,
                onExpandedChange = { },
                onItemsChange = { }
            )
        }
    }
}
