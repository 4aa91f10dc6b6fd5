/*
 * Content entries of a CMS page as the repositories return them, before they become CmsContentItem
 * rows. They are categories with item lists, modules with image, call to action and product cards,
 * and a marker for the recently seen products widget.
 */
package com.lansafen.mobile.features.cms.impl.model

import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.features.product_card.model.ProductCard

/**
 * One content entry of a CMS page, as the repositories deliver it.
 */
sealed interface ContentfulItem {

    data class Category(
        val categoryLabel: String,
        val targetLabel: String?,
        val target: Target?,
        val items: List<Item>,
    ) : ContentfulItem {
        data class Item(
            val imageUrl: String,
            val name: String?,
            val target: Target?,
        )
    }

    data class Module(
        val headline: String?,
        val subTitle: String?,
        val image: ImageData?,
        val descriptionBody: String?,
        val ctaLabel: String?,
        val ctaTarget: Target?,
        val backgroundColorHex: String?,
        val carouselLabel: String?,
        val carouselCtaLabel: String?,
        val carouselCtaTarget: Target?,
        val productCards: List<ProductCard>?,
        val layoutType: LayoutType?,
    ) : ContentfulItem

    /**
     * Holds no data, while CmsContentItem.LastSeenProductWidget needs a product list, so those
     * products must come from another source.
     */
    data object LastSeenProductAppWidget : ContentfulItem
}
