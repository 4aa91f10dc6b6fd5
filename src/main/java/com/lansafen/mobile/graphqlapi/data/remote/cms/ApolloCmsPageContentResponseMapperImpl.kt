/*
 * Turns a CMS page query result into a CmsPageContentRemote holding the page's title and meta
 * title, its header banners and an ordered list of content items. Each page entry is tried against
 * three fragment shapes in turn, tag container, module and widget, and becomes at most one item,
 * so the output keeps input order minus dropped entries. Incomplete records are dropped rather
 * than failing: a banner without URL or body, a tag without image, a module image missing any
 * dimension. Unknown string codes for layout or widget type become null instead of raising.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.lansafen.graphql.CmsPageContentQuery
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.toProductCardRemote
import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

class ApolloCmsPageContentResponseMapperImpl : ApolloCmsPageContentResponseMapper {

    override fun mapCmsPageContent(data: CmsPageContentQuery.Data): CmsPageContentRemote {
        val headerBannersResponse = data.ctaBanners
        // Null banner entries are skipped first, then a banner survives only if both the
        // https-prefixed URL and its content are non-null; a missing ctaBanners or items list
        // leaves this null, later replaced by an empty list.
        val banners = headerBannersResponse?.items?.let { bannersList ->
            bannersList.filterNotNull().mapNotNull { banner ->
                val imageUrl = banner.url.addHttpsScheme()
                val body = banner.content
                if (imageUrl != null && body != null) CmsPageBannerRemote(imageUrl, body) else null
            }
        }
        // A null contentfulPage is not an error: it yields no content items and a null title and
        // meta title.
        val pageResponse = data.contentfulPage
        val contentItems = mutableListOf<ContentfulItemRemote>()

        pageResponse?.appContentData?.filterNotNull()?.forEach { response ->
            // Each entry yields at most one item: a tag container first, then a module, then a widget.
            val contentItem = response.onAppHomeContainer?.let { container ->
                when (container.containerType) {
                    "Tags" -> {
                        // A tag whose image URL comes back null is dropped, not kept without an
                        // image; a container with no modules gets an empty item list.
                        val categoryItems: List<ContentfulItemRemote.Category.Item> =
                                        container.appModules?.filterNotNull()?.mapNotNull {
                                            it.onAppHomeTags
                                        }?.mapNotNull { tag ->
                                            val image = tag.image?.url.addHttpsScheme()
                                                ?: return@mapNotNull null
                                            ContentfulItemRemote.Category.Item(
                                                id = tag.id,
                                                label = tag.label,
                                                imageUrl = image,
                                                target = tag.targetType?.let {
                                                    // The target exists only when targetType is set;
                                                    // targetId and targetParams may still be null inside
                                                    // it.
                                                    TargetRemote(
                                                        targetType = it,
                                                        targetId = tag.targetId,
                                                        targetParams = tag.targetParams
                                                    )
                                                }
                                            )
                                        } ?: emptyList()

                        // A missing container title becomes an empty label, since categoryLabel is
                        // non-null.
                        ContentfulItemRemote.Category(
                            categoryLabel = container.containerTitle ?: "",
                            targetLabel = container.containerLinkText,
                            items = categoryItems,
                            target = container.containerTargetType?.let {
                                // The container's own target follows the same rule as each tag's:
                                // it exists only when containerTargetType is set.
                                TargetRemote(
                                    targetType = it,
                                    targetId = container.containerTargetId,
                                    targetParams = container.containerTargetParams
                                )
                            }
                        )
                    }

                    else -> null
                }
            } ?: response.onAppHomeModule?.let { module ->
                ContentfulItemRemote.Module(
                    headline = module.headline,
                    subTitle = module.subline,
                    image = module.image?.let { image ->
                        val url = image.url.addHttpsScheme() ?: return@let null
                        // The image is kept only if URL, width and height are all present; for
                        // example width 300 with a null height gives a null image while the module
                        // itself is still emitted.
                        val width = image.width ?: return@let null
                        val height = image.height ?: return@let null
                        ImageDataRemote(url, width, height)
                    },
                    descriptionBody = module.text,
                    ctaLabel = module.ctaText,
                    target = module.targetType?.let {
                        TargetRemote(
                            targetType = it,
                            targetId = module.targetId,
                            targetParams = module.targetParams
                        )
                    },
                    backgroundColorHex = module.backgroundColor,
                    carouselLabel = module.sliderHeadline,
                    carouselCtaLabel = module.sliderCta,
                    carouselCtaTarget = module.sliderTargetType?.let {
                        // The carousel target is built from the slider fields, separately from the
                        // module target above.
                        TargetRemote(
                            targetType = it,
                            targetId = module.sliderTargetId,
                            targetParams = module.sliderTargetParams
                        )
                    },
                    carouselItems = module.products?.cards?.map { it.productCard.toProductCardRemote() },
                    layoutTypeRemote = when (module.columnType) {
                        "List" -> LayoutTypeRemote.COLUMN
                        "Slider" -> LayoutTypeRemote.CAROUSEL
                        "2Columns" -> LayoutTypeRemote.GRID_2C
                        else -> null
                    }
                )
            } ?: response.onAppWidget?.let { widget ->
                val type = when (widget.type) {
                    "last_seen_products" -> CmsAppWidgetType.LAST_SEEN_PRODUCTS
                    "unknown_widget_type" -> CmsAppWidgetType.UNKNOWN_WIDGET_TYPE
                    else -> null
                }

                // Unrecognised widget types still produce a widget, with a null type, so consumers
                // must handle that case.
                ContentfulItemRemote.AppWidget(
                    id = widget.id,
                    type = type
                )
            }

            // Entries matching none of the three shapes, and containers whose type is not "Tags",
            // end up null here and are skipped.
            if (contentItem != null) contentItems.add(contentItem)
        }

        return CmsPageContentRemote(
            title = pageResponse?.title,
            metaTitle = pageResponse?.metaTitle,
            contentItems = contentItems,
            banners = banners ?: emptyList()
        )
    }
}
