/*
 * Renders one level of a category tree as a scrolling list. DiscoverScreenContent installs a back
 * handler and passes the root and its direct children to CategoryListView. That list stacks an
 * optional preview carousel, an optional row leading to the root's own products, and one row per
 * child. Taps leave only through the callbacks the caller supplies, and nothing here holds
 * selection state, so going deeper means the caller recomposes with another root. Both row kinds
 * run their callback 150 ms after the tap on a coroutine scope tied to the composition, and
 * CategoryImage chooses between a network image and a drawable fallback.
 */
package com.lansafen.mobile.features.discover.impl.ui

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextSubtitle1
import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.ui.widgets.carousel.SmallCarousel
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.features.discover.impl.R
import com.lansafen.mobile.features.discover.impl.model.Category
import com.lansafen.mobile.features.discover.impl.model.DiscoveryContentObjectItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun DiscoverScreenContent(
    modifier: Modifier = Modifier,
    categoryTreeRoot: Category,
    category: DiscoveryContentObjectItem.Category? = null,
    onCategorySelected: (Category) -> Unit,
    onCategoryProductsSelected: (Category) -> Unit,
    onBackPressed: () -> Unit,
    onTarget: (Target) -> Unit
) {
    // While this composable is in the composition, system back presses go to onBackPressed instead
    // of the default back behaviour, so the caller decides whether back moves up a level or leaves
    // the screen.
    BackHandler(onBack = onBackPressed)
    // Only the root's direct children are listed; deeper levels appear only once the caller passes
    // a child in as the new root.
    CategoryListView(
        modifier.fillMaxWidth(),
        categoryTreeRoot,
        categoryTreeRoot.children,
        category,
        onCategorySelected,
        onCategoryProductsSelected,
        onTarget
    )
}

@Composable
fun CategoryListView(
    modifier: Modifier = Modifier,
    categoryTreeRoot: Category,
    categories: List<Category>,
    category: DiscoveryContentObjectItem.Category? = null,
    onCategorySelected: (Category) -> Unit,
    onCategoryProductsSelected: (Category) -> Unit,
    onTarget: (Target) -> Unit
) {
    // Item order is fixed: carousel first, then the products row, then the children, so the
    // products row always sits above the subcategories.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = ABDimens.n)
    ) {
        // With no discovery content the carousel item is left out entirely rather than shown
        // empty.
        if (category != null) {
            // Categories Preview Carousel
            item {
                // Taps on a carousel item or on its subtitle forward a target only when one is
                // set; a null target makes the tap do nothing.
                SmallCarousel(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = ABDimens.c),
                    label = category.categoryLabel,
                    items = category.items,
                    subtitle = category.targetLabel,
                    onItemClicked = { it.target?.let(onTarget) },
                    onTargetLabelClicked = { category.target?.let(onTarget) }
                )
            }
        }
        // Visibility is gated on rawProductCount while the row's label shows preciseProductCount,
        // so a root whose rawProductCount is zero or negative gets no products row whatever its
        // precise count is.
        if (categoryTreeRoot.rawProductCount > 0) {
            item {
                SeeCategoryProductsItem(
                    modifier = Modifier.resourceTag(R.string.element_test_view_category_detail_products),
                    category = categoryTreeRoot,
                    onClick = onCategoryProductsSelected
                )
            }
        }
        // An empty children list yields no rows, leaving only the carousel and products row, if
        // present.
        items(categories) { item ->
            CategoryItemView(
                modifier = Modifier.resourceTag(R.string.element_test_view_category_detail_category),
                category = item,
                onClick = onCategorySelected
            )
        }
    }
}

@Composable
fun SeeCategoryProductsItem(
    modifier: Modifier = Modifier,
    category: Category,
    enabled: Boolean = true,
    onClick: (Category) -> Unit
) {
    // The scope lives as long as this composable stays in the composition; if the row leaves
    // before the delay ends, the launched coroutine is cancelled and onClick never runs.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier.clickable(enabled = enabled) {
            // Each tap launches its own coroutine, so two quick taps call onClick twice, each 150
            // ms after its own tap.
            coroutineScope.launch {
                delay(150)
                onClick(category)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(ABDimens.t)
                .fillMaxWidth()
                .padding(horizontal = ABDimens.d),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With preciseProductCount 456 the label reads the localized string followed by "
            // (456)"; the weight lets the text take all width the caret leaves free.
            TextSubtitle1(
                modifier = Modifier
                    .padding(horizontal = ABDimens.d)
                    .weight(1f, true),
                text = stringResource(R.string.all_see_category_products) + " (${category.preciseProductCount})"
            )
            ResourceImage(
                R.drawable.ic_caret_black_right_12_dims_2029_215,
                modifier = Modifier.padding(all = ABDimens.e)
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = ABDimens.d)
        )
    }
}

@Composable
fun CategoryItemView(
    modifier: Modifier = Modifier,
    category: Category,
    enabled: Boolean = true,
    imageResourceId: Int = R.drawable.no_product_image,
    onClick: (Category) -> Unit
) {
    // Same tap handling as SeeCategoryProductsItem: onClick fires 150 ms after the tap, or not at
    // all if the scope is cancelled first.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier.clickable(enabled = enabled) {
            coroutineScope.launch {
                delay(150)
                onClick(category)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ABDimens.d),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image comes first, and the name's weight fills the remaining width, pushing the
            // caret to the row's end.
            CategoryImage(category, imageResourceId)
            TextBody1(
                modifier = Modifier.weight(1f, true),
                text = category.name
            )
            ResourceImage(
                R.drawable.ic_caret_black_right_12_dims_2029_215,
                modifier = Modifier.padding(all = ABDimens.e)
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = ABDimens.d)
        )
    }
}

@Composable
fun CategoryImage(
    category: Category,
    @DrawableRes imageResourceId: Int
) {
    // One modifier serves both branches, so network and fallback images get the same size and
    // padding.
    val modifier = Modifier
        .padding(horizontal = ABDimens.d, vertical = ABDimens.c)
        .size(ABDimens.r)
    // A null imageUrl falls back to the drawable passed in, which CategoryItemView defaults to
    // R.drawable.no_product_image.
    if (category.imageUrl == null) {
        ResourceImage(
            imageResourceId,
            modifier = modifier
        )
    } else {
        NetworkImage(
            category.imageUrl,
            modifier = modifier
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun CategoryItemPreview() {
    // Sample data for the IDE preview only; with imageUrl null the row shows the default drawable,
    // and onClick does nothing.
    CategoryItemView(
        category = Category(
            id = 1,
            parentId = 0,
            imageUrl = null,
            name = "Muster Category",
            isActive = true,
            rawProductCount = 123,
            preciseProductCount = 456,
            children = listOf()
        ),
        onClick = {}
    )
}
