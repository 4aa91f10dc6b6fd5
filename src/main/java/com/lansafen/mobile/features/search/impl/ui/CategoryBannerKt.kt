/*
 * Shows a search category banner as a network image shaped to the banner's own width-to-height
 * ratio, and passes the banner's target to the caller when tapped. Nothing is drawn when the image
 * URL is empty. The preview builds one sample banner with a no-op handler.
 */
package com.lansafen.mobile.features.search.impl.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.features.search.impl.model.SearchCategoryBanner

@Composable
internal fun CategoryBanner(
    bannerItem: SearchCategoryBanner,
    onTarget: (Target) -> Unit
) {
    // An empty URL composes nothing at all, so the banner takes no space in the layout.
    if (bannerItem.imageUrl.isNotEmpty()) {
        // Sample banner 851 by 230 gives an aspect ratio of about 3.70, so the height follows from
        // the width the parent grants.
        NetworkImage(
            modifier = Modifier.aspectRatio(bannerItem.width.toFloat() / bannerItem.height)
                .clickable(
                    enabled = bannerItem.target != null
                ) {
                    // The non-null assertion holds because clickable is disabled whenever target
                    // is null, so this lambda only runs with a target present.
                    onTarget(bannerItem.target!!)
                },
            url = bannerItem.imageUrl
        )
    }
}

@Preview
@Composable
private fun CategoryBannerPreview() {
    CategoryBanner(
        SearchCategoryBanner(
            "https://images.ctfassets.net/SPACE_ID/ASSET_ID/ASSET_HASH/category_teaser_851x230.jpg",
            851,
            230,
            Target.Url("")
        )
    ) { }
}
