/*
 * Builds the Compose content of the search filter and sorting bottom sheet.
 * FilterBottomSheetContent stacks a sorting section, one section per filter and a submit panel.
 * Its only local state is the key of the open section, so opening one section closes the others.
 * Each section is stateless: FilterItemView and SortingItemView turn a view state into
 * ToggleWrapper lists or range bounds, then map each user change back into a copied view state
 * that goes up through the callbacks. A tap shows on screen only after the caller feeds the
 * updated state back in, because nothing here keeps the selection.
 */
package com.lansafen.mobile.features.search.impl.filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.formatters.formatCurrency
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.ToggleButton
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.common.ui.widgets.expandable_list.ExpandableBox
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.search.impl.R
import com.lansafen.mobile.features.search.impl.filter.vm.FilterSheetViewState
import com.lansafen.mobile.features.search.impl.filter.vm.FilterViewState
import com.lansafen.mobile.features.search.impl.filter.vm.SortingViewState
import com.lansafen.mobile.features.store_config.model.defaultConfiguration
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Expandable section that shows the formatted range as its collapsed summary and wraps
 * PriceFilterField as its body; text edits go straight to onMinChanged and onMaxChanged without
 * parsing.
 */
@Composable
fun ExpandableFilterBoxEditorField(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    subtitle: String = "",
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
    minInt: Int?,
    maxInt: Int?,
    minPrice: Double?,
    maxPrice: Double?,
    onMinChanged: (String) -> Unit,
    onMaxChanged: (String) -> Unit,
) {
    ExpandableBox(
        modifier = modifier,
        title = title,
        shortContent = subtitle,
        expanded = expanded,
        onExpandedChange = onToggle,
    ) {
        // Arguments are positional, so their order must match PriceFilterField's parameters.
        // Selected prices are truncated, not rounded: 19.99 becomes "19". NaN or infinite prices
        // become null rather than reaching toInt.
        PriceFilterField(
            Modifier,
            minInt?.toString(),
            maxInt?.toString(),
            minPrice?.takeIf { !it.isInfinite() && !it.isNaN() }?.toInt()?.toString(),
            maxPrice?.takeIf { !it.isInfinite() && !it.isNaN() }?.toInt()?.toString(),
            onMinChanged,
            onMaxChanged,
            value,
        )
    }
}

/**
 * Generic chip section that rebuilds the whole item list on every tap and hands it to
 * onSelectionChanged. It never mutates items. With multiSelect true at most one item ends up
 * checked; otherwise only the tapped item's flag changes.
 */
@Composable
fun <T> ExpandableFilterSection(
    modifier: Modifier = Modifier,
    title: String,
    items: List<ToggleWrapper<T>>,
    subtitle: String = "",
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    onSelectionChanged: (List<ToggleWrapper<T>>) -> Unit,
    multiSelect: Boolean = false,
) {
    ExpandableBox(
        modifier = modifier,
        title = title,
        shortContent = subtitle,
        expanded = expanded,
        onExpandedChange = onExpandedChanged,
    ) {
        FlowRow(
            mainAxisSpacing = ABDimens.c,
            crossAxisSpacing = ABDimens.c,
            mainAxisSize = SizeMode.Wrap,
        ) {
            items.forEach { item ->
                ToggleButton(
                    label = item.label,
                    checked = item.isChecked,
                    modifier = Modifier.resourceTag(R.string.search_filter_option_tag),
                    onCheckedChange = { checked ->
                        if (multiSelect) {
                            // Only the tapped item can stay checked
                            val newItems = items.map {
                                // Uses equality, so any item equal to the tapped one takes the
                                // same flag. For example, tapping B in [A checked, B, C] gives [A,
                                // B checked, C]. Unchecking B leaves every item unchecked.
                                it.copy(isChecked = it == item && checked)
                            }
                            onSelectionChanged(newItems)
                        } else {
                            // Only the tapped entry's copy differs, so the other items keep their
                            // isChecked values and several can stay checked at once.
                            val newItems =
                                items.replaceEqual(oldValue = item, newValue = item.copy(isChecked = checked))
                            onSelectionChanged(newItems)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Forwards with multiSelect set to false, so each tap toggles one item through the replaceEqual
 * branch and leaves the others as they are.
 */
@Composable
fun <T> ExpandableMultiFilterSection(
    modifier: Modifier = Modifier,
    title: String,
    items: List<ToggleWrapper<T>>,
    subtitle: String = "",
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    onSelectionChanged: (List<ToggleWrapper<T>>) -> Unit,
) = ExpandableFilterSection(
    modifier = modifier,
    title = title,
    items = items,
    subtitle = subtitle,
    expanded = expanded,
    onExpandedChanged = onExpandedChanged,
    onSelectionChanged = onSelectionChanged,
    multiSelect = false
)

/**
 * Forwards with multiSelect set to true, so a tap clears every other item and at most one stays
 * checked.
 */
@Composable
fun <T> ExpandableSingleFilterSection(
    modifier: Modifier = Modifier,
    title: String,
    items: List<ToggleWrapper<T>>,
    subtitle: String = "",
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    onSelectionChanged: (List<ToggleWrapper<T>>) -> Unit,
) = ExpandableFilterSection(
    modifier = modifier,
    title = title,
    items = items,
    subtitle = subtitle,
    expanded = expanded,
    onExpandedChanged = onExpandedChanged,
    onSelectionChanged = onSelectionChanged,
    multiSelect = true
)

/**
 * Sheet body. The caller supplies the full state, and each change is reported as a whole new
 * filter list or sorting state.
 */
@Composable
fun FilterBottomSheetContent(
    modifier: Modifier,
    state: FilterSheetViewState,
    currency: String,
    onSortingChanged: (SortingViewState) -> Unit,
    onFilterChanged: (List<FilterViewState>) -> Unit,
    onSubmitClicked: (List<FilterViewState>) -> Unit,
    onCancelClicked: () -> Unit,
) {
    // Key of the currently expanded section, empty when none is expanded
    var expandedFilter by remember { mutableStateOf("") }
    Box(modifier = modifier.padding(horizontal = ABDimens.d)) {
        Column(
            modifier = Modifier.verticalScroll(state = rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Sorting uses the fixed key "sorting", while filters use their filter.value. Because
            // one string holds the open key, expanding any section collapses whichever was open.
            SortingItemView(
                sortingState = state.sorting,
                onSortingChanged = onSortingChanged,
                expanded = expandedFilter == "sorting",
                onExpandedChanged = { expanded ->
                    expandedFilter = if (expanded) "sorting" else ""
                }
            )
            HorizontalDivider()

            state.filters.forEachIndexed { index, filter ->
                val expanded = expandedFilter == filter.filter.value
                // The callback rebuilds the complete filter list, with only this filter swapped
                // for its new state, before passing it up.
                FilterItemView(
                    filterState = filter,
                    currency = currency,
                    onFilterChanged = { filterViewState ->
                        onFilterChanged(state.filters.replaceEqual(oldValue = filter, newValue = filterViewState))
                    },
                    expanded = expanded,
                    onExpandedChanged = { isExpanded ->
                        expandedFilter = if (isExpanded) filter.filter.value else ""
                    }
                )
                // Places dividers between filters only, so none appears after the last one or
                // before the submit panel.
                if (index != state.filters.lastIndex) {
                    HorizontalDivider()
                }
            }

            // Submit passes state.filters as last received, so it reflects only the changes the
            // caller has already fed back. resultsCount is formatted into the "show results"
            // label.
            SubmitPanel(
                modifier = Modifier.padding(vertical = ABDimens.g),
                state = state.ctaButtonState,
                submitLabel = stringResource(
                    R.string.search_filter_show_results,
                    state.resultsCount
                ),
                confirmLabel = stringResource(R.string.search_filter_cancel),
                onSubmit = { onSubmitClicked(state.filters) },
                onCancel = onCancelClicked,
            )
        }
    }
}

/**
 * Renders one filter by its subtype. Any other FilterViewState subtype falls to the empty else
 * branch and draws nothing.
 */
@Composable
fun FilterItemView(
    filterState: FilterViewState,
    currency: String,
    onFilterChanged: (FilterViewState) -> Unit,
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit
) {
    when (filterState) {
        is FilterViewState.MultiFilterViewState -> {
            val selectedOptions = filterState.selectedOptions
            val toggleList = filterState.filter.options.map { filterOption ->
                ToggleWrapper(
                    value = filterOption,
                    label = filterOption.title,
                    isChecked = selectedOptions.contains(filterOption)
                )
            }
            // Summary shows at most one title. For example, [Red, Blue] gives "Red, …", [Red]
            // gives "Red", and no selection gives an empty subtitle.
            val selectedTitle = when (selectedOptions.size) {
                0 -> ""
                1 -> selectedOptions[0].title
                else -> "${selectedOptions[0].title}, \u2026"
            }
            // Selected options are rebuilt from the checked chips, so they follow the order of
            // filter.options and not the order in which they were tapped.
            ExpandableMultiFilterSection(
                modifier = Modifier.resourceTag(R.string.search_filter_section_tag),
                title = filterTitle(filterState),
                items = toggleList,
                onSelectionChanged = { selectedItems ->
                    onFilterChanged(
                        filterState.copy(
                            selectedOptions = selectedItems.filter { it.isChecked }.map { it.value }
                        )
                    )
                },
                subtitle = selectedTitle,
                expanded = expanded,
                onExpandedChanged = onExpandedChanged
            )
        }
        is FilterViewState.SingleFilterViewState -> {
            // A single choice is matched by equality with each option. If no option equals
            // selectedOption, no chip is checked.
            val selectedOption = filterState.selectedOption
            val toggleList = filterState.filter.options.map { filterOption ->
                ToggleWrapper(
                    value = filterOption,
                    label = filterOption.title,
                    isChecked = filterOption == selectedOption
                )
            }
            // If the user unchecks the current chip, firstOrNull finds nothing and the filter's
            // selectedOption becomes null.
            ExpandableSingleFilterSection(
                modifier = Modifier.resourceTag(R.string.search_filter_section_tag),
                title = filterTitle(filterState),
                items = toggleList,
                onSelectionChanged = { selectedItems ->
                    onFilterChanged(
                        filterState.copy(
                            selectedOption = selectedItems.firstOrNull { it.isChecked }?.value
                        )
                    )
                },
                subtitle = selectedOption?.title ?: "",
                expanded = expanded,
                onExpandedChanged = onExpandedChanged
            )
        }
        is FilterViewState.RangeFilterViewState -> {
            // Bounds are widened to whole numbers: an initial range of 12.3 to 48.2 gives 12 and
            // 49. NaN or infinite bounds become null.
            val minLocalInt = filterState.initialMinValue?.takeIf { !it.isInfinite() && !it.isNaN() }?.let { floor(it).toInt() }
            val maxLocalInt = filterState.initialMaxValue?.takeIf { !it.isInfinite() && !it.isNaN() }?.let { ceil(it).toInt() }
            val locale = LocalStoreRegion.current.locale
            // Without a selected value the initial bound is used, so a null selectedMinValue with
            // minLocalInt 12 yields 12.0. An infinite selection passes this step.
            val minLocalPrice = filterState.selectedMinValue?.takeIf { !it.isNaN() } ?: minLocalInt?.toDouble()
            val maxLocalPrice = filterState.selectedMaxValue?.takeIf { !it.isNaN() } ?: maxLocalInt?.toDouble()
            // Re-checks after the fallback, because the selected values above were screened only
            // for NaN.
            val minLocalPriceValid = minLocalPrice?.takeIf { !it.isInfinite() && !it.isNaN() }
            val maxLocalPriceValid = maxLocalPrice?.takeIf { !it.isInfinite() && !it.isNaN() }
            // The summary appears when at least one side is finite. Both sides still go through
            // formatCurrency, even when one of them is null.
            val subtitle =
                if (minLocalPriceValid != null || maxLocalPriceValid != null) "${minLocalPriceValid.formatCurrency(locale, currency)} - ${maxLocalPriceValid.formatCurrency(locale, currency)}" else ""
            ExpandableFilterBoxEditorField(
                modifier = Modifier.resourceTag(R.string.search_filter_section_tag),
                title = filterState.filter.title,
                value = currency,
                subtitle = subtitle,
                expanded = expanded,
                onToggle = onExpandedChanged,
                minInt = minLocalInt,
                maxInt = maxLocalInt,
                minPrice = filterState.selectedMinValue,
                maxPrice = filterState.selectedMaxValue,
                onMinChanged = { selectedMinValue ->
                    onFilterChanged(
                        filterState.copy(
                            selectedMinValue = if (selectedMinValue.isNotEmpty()) selectedMinValue.toDouble() else null
                        )
                    )
                },
                onMaxChanged = { selectedMaxValue ->
                    onFilterChanged(
                        filterState.copy(
                            selectedMaxValue = if (selectedMaxValue.isNotEmpty()) selectedMaxValue.toDouble() else null
                        )
                    )
                }
            )
        }
        else -> {}
    }
}

@Composable
fun SortingItemView(
    sortingState: SortingViewState,
    onSortingChanged: (SortingViewState) -> Unit,
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
) {
    // Builds one chip per sorting option and checks the one equal to the current default,
    // comparing both option and direction.
    val sortBy = stringResource(R.string.search_sort_by)
    val toggleList = sortingState.options.map { sortingOption ->
        ToggleWrapper(
            value = sortingOption,
            label = formatSortingOption(option = sortingOption),
            isChecked = sortingOption == sortingState.default
        )
    }
    val selectedOption = formatSortingOption(option = sortingState.default)
    // A null selection is dropped without a callback, so unchecking the active sort does nothing
    // and the previous default stays in place.
    ExpandableSingleFilterSection(
        title = sortBy,
        items = toggleList,
        onSelectionChanged = { selectedItems ->
            val selectedOption = selectedItems.firstOrNull { it.isChecked }?.value
            if (selectedOption != null) {
                onSortingChanged(
                    sortingState.copy(default = selectedOption)
                )
            }
        },
        subtitle = selectedOption,
        expanded = expanded,
        onExpandedChanged = onExpandedChanged
    )
}

@Composable
fun formatSortingOption(option: SortingViewState.Option): String {
    // Appends a localized direction word after the title. For example, a title with ASC becomes
    // "<title> <ascending text>", and a null direction leaves the title alone.
    return option.option.title + when (option.direction) {
        null -> ""
        SortingViewState.Direction.ASC -> " " + stringResource(R.string.search_sorting_ascending)
        SortingViewState.Direction.DESC -> " " + stringResource(R.string.search_sorting_descending)
    }
}

/**
 * Builds sorting from the static default configuration: every enabled option is paired with ASC.
 * The default is also ASC, so it is checked in SortingItemView only if it equals one of those
 * options.
 */
fun defaultSortingState() = SortingViewState(
    options = defaultConfiguration.sortingConfiguration.run {
        enabledSearchSortingOptions.map {
            SortingViewState.Option(option = it, direction = SortingViewState.Direction.ASC)
        }
    },
    default = defaultConfiguration.sortingConfiguration.run {
        SortingViewState.Option(option = selectedSearchSorting, direction = SortingViewState.Direction.ASC)
    }
)

@Composable
fun filterTitle(filterState: FilterViewState): String {
    // The filter whose value is "categories" gets a localized title; every other filter shows its
    // own title.
    return if (filterState.filter.value == "categories") {
        stringResource(R.string.search_filter_categories)
    } else {
        filterState.filter.title
    }
}

/**
 * Preview of a single expanded section with one unchecked chip, using the default multiSelect of
 * false.
 */
@Preview(name = "Expanded Filter Section Preview", showBackground = true)
@Composable
fun ExpandableFilterSectionPreview() {
    LansafenTheme {
        val dummyItems = listOf(
            ToggleWrapper(
                value = "price_asc",
                label = "Price Low to High",
                isChecked = false
            ),
        )
        ExpandableFilterSection(
            title = "Sort by",
            items = dummyItems,
            expanded = true,
            onExpandedChanged = {},
            onSelectionChanged = {},
        )
    }
}

/**
 * Preview of the sheet over a grey background, with a handle image above the content.
 */
@Preview(name = "Filter Bottom Sheet Content", showBackground = true)
@Composable
fun FilterBottomSheetContentPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray)
    ) {
        ResourceImage(
            R.drawable.search_filter_sheet_handle,
            modifier = Modifier
                .height(ABDimens.v)
                .wrapContentWidth()
                .padding(vertical = ABDimens.d)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Crop,
        )

        // With an empty filter list, only the sorting section and the submit panel render, and the
        // label receives the count 64.
        val sample0 = FilterSheetViewState(
            filters = emptyList(),
            sorting = defaultSortingState(),
            ctaButtonState = ButtonState.Cta,
            resultsCount = 64
        )

        FilterBottomSheetContent(
            modifier = Modifier.fillMaxSize(),
            state = sample0,
            currency = "EUR",
            onSortingChanged = {},
            onFilterChanged = {},
            onSubmitClicked = {},
            onCancelClicked = {}
        )
    }
}
