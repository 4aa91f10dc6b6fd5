/*
 * Loads a CMS page in two network steps: it resolves the incoming id as a URL path to a page id,
 * then loads that page's content. It maps the remote model to the domain model. A failure or
 * cancellation from either call is returned as a DomainResult error or cancellation, with no
 * retry. The mapping helpers convert banners, category blocks, modules and app widgets, and they
 * turn string-typed targets into Target values. Targets they cannot interpret become null. A
 * preview security key switches the content request to a preview path built from the resolved page
 * id.
 */
package com.lansafen.mobile.features.cms.impl.repository

import com.lansafen.mobile.common.ui.widgets.banner.BannerItem
import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.common.utils.strings.parseIntOrNull
import com.lansafen.mobile.features.cms.impl.model.CmsPageContent
import com.lansafen.mobile.features.cms.impl.model.ContentfulItem
import com.lansafen.mobile.features.cms.impl.model.ImageData
import com.lansafen.mobile.features.cms.impl.model.LayoutType
import com.lansafen.mobile.features.product_card.helper.toProductCard
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.cms.CmsAppWidgetType
import com.lansafen.mobile.graphqlapi.data.remote.cms.CmsPageContentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.cms.ContentfulItemRemote
import com.lansafen.mobile.graphqlapi.data.remote.cms.ImageDataRemote
import com.lansafen.mobile.graphqlapi.data.remote.cms.LayoutTypeRemote
import com.lansafen.mobile.graphqlapi.data.remote.cms.TargetRemote
import com.lansafen.mobile.graphqlapi.data.remote.url.UrlRemoteDataSource

/**
 * Holds no state of its own, and each call uses both data sources in order.
 */
internal class CmsPageContentRepositoryImpl(
    private val remoteDataSource: CmsPageContentRemoteDataSource,
    private val urlRemoteDataSource: UrlRemoteDataSource
) : CmsPageContentRepository {

    override suspend fun getCmsPageContent(id: String, previewSecurityKey: String?): DomainResult<CmsPageContent> {

        // The incoming id is resolved first. A failed or cancelled lookup returns early, so
        // content is never requested for an unresolved page.
        val pageId = when (val urlResult = urlRemoteDataSource.fetchUrl(path = id)) {
            is NetworkResult.Success -> {
                // The dedicated CMS page id takes precedence over the generic id. When both are
                // null, the method stops with an Unexpected error.
                urlResult.data?.appCmsPageId ?: urlResult.data?.id
                ?: return DomainResult.Error(
                    DataSourceException.Unexpected(
                        exception = IllegalArgumentException("Cannot CMS page id from the URL")
                    )
                )
            }
            is NetworkResult.Error -> return DomainResult.Error(urlResult.exception)
            is NetworkResult.Cancelled -> return DomainResult.Cancelled(urlResult.exception)
        }

        // A preview request carries the page id and the security key in the path
        var path = if (previewSecurityKey != null) {
            "/preview/%s/previewSecurity/%s".format(pageId, previewSecurityKey)
        } else {
            // For example, a resolved page id abc with key k1 gives
            // /preview/abc/previewSecurity/k1. Without a key, an empty path is passed instead.
            null
        }

        return getDynamicCmsPageContent(pageId, path ?: "")
    }

    private suspend fun getDynamicCmsPageContent(pageId: String, path: String): DomainResult<CmsPageContent> {

        // Error and cancellation results pass their exception through unchanged.
        return when (val result = remoteDataSource.loadPageContent(pageId, path)) {
            is NetworkResult.Success -> {
                val content = result.data
                // Every remote banner becomes a BannerItem whose target is always a URL target
                // built from the banner's url.
                DomainResult.Success(
                    CmsPageContent(
                        title = content.title,
                        metaTitle = content.metaTitle,
                        banners = content.banners.map { bannerRemote ->
                            BannerItem(
                                text = bannerRemote.content,
                                target = Target.Url(bannerRemote.url)
                            )
                        },
                        content = content.contentItems.map { contentItemRemote ->
                            contentItemRemote.toContentfulItem()
                        }
                    )
                )
            }
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

    /**
     * Returns null for app widgets other than recently viewed. Because the caller uses map, these
     * nulls stay as entries in the page content list.
     */
    private fun ContentfulItemRemote.toContentfulItem(): ContentfulItem? {
        return when (this) {

            is ContentfulItemRemote.Category -> ContentfulItem.Category(
                categoryLabel = categoryLabel,
                targetLabel = targetLabel,
                target = target?.toTarget(),
                items = items.map { it.toCategoryItem() }
            )

            is ContentfulItemRemote.Module -> ContentfulItem.Module(
                headline = headline,
                subTitle = subTitle,
                image = image?.toImageData(),
                descriptionBody = descriptionBody,
                ctaLabel = ctaLabel,
                ctaTarget = target?.toTarget(),
                backgroundColorHex = backgroundColorHex,
                carouselLabel = carouselLabel,
                carouselCtaLabel = carouselCtaLabel,
                carouselCtaTarget = carouselCtaTarget?.toTarget(),
                productCards = carouselItems?.mapNotNull { it.toProductCard() },
                layoutType = layoutTypeRemote?.toLayoutType()
            )

            is ContentfulItemRemote.AppWidget -> when(type) {
                CmsAppWidgetType.RECENTLY_VIEWED -> ContentfulItem.LastSeenProductAppWidget
                else -> null
            }
        }
    }

    companion object {

        /**
         * A missing target id, an unknown type, or a CAT id that is not an integer yields null, so
         * the item ends up with no target. For example, type CAT with id 12 gives a category
         * target with id 12 and the remote target params.
         */
        private fun TargetRemote.toTarget(): Target? {
            val targetId = this.targetId ?: return null

            return when (this.targetType) {
                "URL" -> Target.Url(targetId)
                "CAT" -> Target.Category(categoryId = parseIntOrNull(targetId) ?: return null, searchParameters = targetParams)
                "COPY" -> Target.VoucherCode(targetId)
                "PDP" -> Target.ProductDetails(targetId)
                "CMS" -> Target.CmsPage(targetId)
                else -> null
            }
        }

        /**
         * Category item targets go through the same lenient conversion, so they may be null.
         */
        private fun ContentfulItemRemote.Category.Item.toCategoryItem(): ContentfulItem.Category.Item {
            return ContentfulItem.Category.Item(imageUrl, label, target?.toTarget())
        }

        private fun ImageDataRemote.toImageData(): ImageData {
            return ImageData(url, width, height)
        }

        /**
         * This is an exhaustive when over the enum, so a new remote layout value will not compile
         * until it is mapped here.
         */
        private fun LayoutTypeRemote.toLayoutType(): LayoutType {
            return when (this) {
                LayoutTypeRemote.CAROUSEL -> LayoutType.CAROUSEL
                LayoutTypeRemote.COLUMN -> LayoutType.COLUMN
                LayoutTypeRemote.GRID_2C -> LayoutType.GRID_2C
            }
        }
    }
}
