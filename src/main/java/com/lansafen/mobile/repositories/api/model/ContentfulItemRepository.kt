package com.lansafen.mobile.repositories.api.model

import com.lansafen.mobile.common.ui.widgets.banner.Target

/**
 * The interface is sealed, so an exhaustive `when` must handle Module, LastSeenProductAppWidget
 * and Category.
 */
sealed interface ContentfulItemRepository {

    /**
     * Every field is nullable, and productCards may be null or hold null entries.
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
        val productCards: List<ProductCardModel?>?,
        val layoutType: LayoutTypeRepository?
    ) : ContentfulItemRepository

    data object LastSeenProductAppWidget : ContentfulItemRepository

    /**
     * Items hold CategoryItemModel entries, not the nested Item, and may contain nulls.
     */
    data class Category(
        val categoryLabel: String,
        val targetLabel: String?,
        val target: Target?,
        val items: List<CategoryItemModel?>
    ) : ContentfulItemRepository {
        data class Item(
            val imageUrl: String,
            val name: String?,
            val target: Target?
        )
    }
}
