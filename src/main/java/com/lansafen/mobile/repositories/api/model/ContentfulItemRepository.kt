package com.lansafen.mobile.repositories.api.model

import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.features.product_card.model.ProductCard

/**
 * The interface is sealed, so an exhaustive `when` must handle Module, LastSeenProductAppWidget
 * and Category.
 */
sealed interface ContentfulItemRepository {

    /**
     * Every field is nullable; productCards is null when the module has no carousel.
     */
    data class Module (
        val headline: String?,
        val subTitle: String?,
        val image: ImageDataRepository?,
        val descriptionBody: String?,
        val ctaLabel: String?,
        val ctaTarget: Target?,
        val backgroundColorHex: String?,
        val carouselLabel: String?,
        val carouselCtaLabel: String?,
        val carouselCtaTarget: Target?,
        val productCards: List<ProductCard>?,
        val layoutType: LayoutTypeRepository?
    ) : ContentfulItemRepository

    data object LastSeenProductAppWidget : ContentfulItemRepository

    /**
     * Items keep the order of the page; each has an image and may have a name and target.
     */
    data class Category(
        val categoryLabel: String,
        val targetLabel: String?,
        val target: Target?,
        val items: List<Item>
    ) : ContentfulItemRepository {
        data class Item(
            val imageUrl: String,
            val name: String?,
            val target: Target?
        )
    }
}
