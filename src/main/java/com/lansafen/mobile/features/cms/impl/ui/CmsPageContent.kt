/*
 * Renders a CMS page as a vertical list with the banners first and the content items after them.
 * The list is either a scrollable Column or a LazyColumn, depending on a remote configuration
 * flag. Each content item is routed by its kind to a module view, a last-seen product carousel or
 * a category carousel. Taps go back to the caller through onTarget or onProductSelected.
 */
package com.lansafen.mobile.features.cms.impl.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.banner.Banner
import com.lansafen.mobile.common.ui.widgets.banner.BannerItem
import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.ui.widgets.carousel.SmallCarousel
import com.lansafen.mobile.common.ui.widgets.carousel.SmallCarouselItem
import com.lansafen.mobile.features.cms.impl.model.CmsContentItem
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider

import org.koin.java.KoinJavaComponent

@Composable
private fun CmsContentItem(
    contentItem: CmsContentItem,
    onTarget: (Target) -> Unit,
    onProductSelected: (plpItemSku: String) -> Unit
) {
    // Any content kind without a branch here renders nothing.
    when (contentItem) {
        is CmsContentItem.Module -> CmsModuleView(module = contentItem, onTarget = onTarget)
        is CmsContentItem.LastSeenProductWidget -> {
            // An empty last-seen list renders nothing, so no empty carousel is shown.
            if (contentItem.products.isNotEmpty()) {
                LastSeenProductCarouselView(
                    productItems = contentItem.products,
                    onProductSelected = onProductSelected
                )
            }
        }
        is CmsContentItem.Category -> {
            // The item click lambda is remembered with onTarget as its key, so it keeps the same
            // identity across recompositions until onTarget changes. Items whose target is null
            // ignore the click.
            SmallCarousel(
                label = contentItem.categoryLabel,
                items = contentItem.items,
                subtitle = contentItem.targetLabel,
                onItemClicked = remember(onTarget) {
                    { carouselItem: SmallCarouselItem -> carouselItem.target?.let { onTarget(it) } }
                },
                onTargetLabelClicked = { contentItem.target?.let { onTarget(it) } },
                modifier = Modifier
                    .padding(top = ABDimens.c, bottom = ABDimens.c)
            )
        }
        else -> Unit
    }
}

@Composable
fun CmsPageContent(
    modifier: Modifier,
    banners: List<BannerItem>,
    content: List<CmsContentItem>,
    onTarget: (Target) -> Unit,
    onProductSelected: (plpItemSku: String) -> Unit
) {
    // Koin's inject is a lazy delegate, so the provider is only resolved when the remember block
    // below first reads it.
    val remoteConfigurationProvider: RemoteConfigurationProvider by KoinJavaComponent.inject(
        RemoteConfigurationProvider::class.java
    )
    // Because remember has no keys, the flag is read once and kept while this composable stays in
    // composition. A remote change only takes effect after it re-enters composition.
    val isCmsScrollingImprovementEnabled = remember {
        remoteConfigurationProvider.getRemoteConfiguration().isCmsScrollingImprovementEnabled
    }
    if (isCmsScrollingImprovementEnabled) {
        // This branch composes every banner and every item up front, inside a single scroll state.
        Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            banners.forEach { item ->
                Banner(item, onTarget)
            }

            content.forEach { item ->
                CmsContentItem(item, onTarget, onProductSelected)
            }
        }
    } else {
        // This branch composes only the rows near the viewport. Banners and content share one
        // list, so they scroll together.
        LazyColumn(modifier = modifier.fillMaxSize()) {
            items(banners) { item ->
                Banner(item, onTarget)
            }

            items(content) { item ->
                CmsContentItem(item, onTarget, onProductSelected)
            }
        }
    }
}
