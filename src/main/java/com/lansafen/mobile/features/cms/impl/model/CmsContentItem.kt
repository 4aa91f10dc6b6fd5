/*
 * UI-ready rows of a CMS page, the counterparts of ContentfulItem entries after conversion. The
 * three cases mirror ContentfulItem's module, category and recently seen widget. Lists are
 * ImmutableList, so rows cannot be altered after they are built.
 */
package com.lansafen.mobile.features.cms.impl.model

import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.ui.widgets.carousel.SmallCarouselItem
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import kotlinx.collections.immutable.ImmutableList

/**
 * One row of a shown CMS page.
 */
sealed interface CmsContentItem {

    /**
     * listTitle, listSubtitle and listTarget belong to the product list; ctaText and ctaTarget to
     * the module's button and image.
     */
    data class Module(
        val title: String? = null,
        val subtitle: String? = null,
        val imageData: ImageData? = null,
        val description: String? = null,
        val ctaText: String? = null,
        val ctaTarget: Target? = null,
        val backgroundColor: String? = null,
        val listTitle: String? = null,
        val listSubtitle: String? = null,
        val listTarget: Target? = null,
        val products: ImmutableList<ProductCardItem>? = null,
        val layoutType: LayoutType? = null,
    ) : CmsContentItem

    /**
     * A labelled carousel of small items. The label and target form an optional link, and either
     * may be null.
     */
    data class Category(
        val categoryLabel: String,
        val targetLabel: String?,
        val target: Target?,
        val items: ImmutableList<SmallCarouselItem>,
    ) : CmsContentItem

    /**
     * Carries the products themselves, whereas ContentfulItem.LastSeenProductAppWidget carries
     * none, so the products must be supplied at conversion.
     */
    data class LastSeenProductWidget(
        val products: ImmutableList<ProductCardItem>,
    ) : CmsContentItem
}
