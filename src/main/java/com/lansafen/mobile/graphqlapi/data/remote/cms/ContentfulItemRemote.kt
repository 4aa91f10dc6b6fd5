/*
 * Content items that a CMS page can contain: a tag category, a content module or an app widget.
 * The interface is sealed, so a when over it can cover all three cases without an else branch.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardRemote

sealed interface ContentfulItemRemote {

    data class Category(
        val categoryLabel: String,
        val targetLabel: String?,
        val items: List<Item>,
        val target: TargetRemote?
    ) : ContentfulItemRemote {

        /**
         * imageUrl is non-null because the mappers drop tags that have no image.
         */
        data class Item(
            val id: String,
            val label: String?,
            val imageUrl: String,
            val target: TargetRemote?
        )
    }

    /**
     * Every field is nullable, and image is null unless URL, width and height were all present.
     */
    data class Module(
        val headline: String?,
        val subTitle: String?,
        val image: ImageDataRemote?,
        val descriptionBody: String?,
        val ctaLabel: String?,
        val target: TargetRemote?,
        val backgroundColorHex: String?,
        val carouselLabel: String?,
        val carouselCtaLabel: String?,
        val carouselCtaTarget: TargetRemote?,
        val carouselItems: List<ProductCardRemote>?,
        val layoutTypeRemote: LayoutTypeRemote?
    ) : ContentfulItemRemote

    /**
     * type is null when the widget's type string was not recognised.
     */
    data class AppWidget(
        val id: String,
        val type: CmsAppWidgetType?
    ) : ContentfulItemRemote
}
