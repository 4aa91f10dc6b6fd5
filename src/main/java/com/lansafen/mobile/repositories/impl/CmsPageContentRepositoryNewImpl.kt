/*
 * Resolves a URL path to a CMS page id, loads that page's content and maps the remote model into
 * repository models for the caller. getPageContent first calls the URL data source, then passes
 * the resolved id and an optional preview string to getDynamicCmsPageContent, which calls the CMS
 * data source. Carousel products found in module items are written to the local product table by
 * coroutines in a class-owned scope, while the mapped result is returned without waiting for those
 * writes. The top-level toTarget extension turns remote target type codes into Target values and
 * is shared by every mapping step that has a target.
 */
package com.lansafen.mobile.repositories.impl

import com.lansafen.mobile.common.ui.widgets.banner.BannerItem
import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.common.utils.strings.parseIntOrNull
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.product_card.helper.toProductCard
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.cms.CmsAppWidgetType
import com.lansafen.mobile.graphqlapi.data.remote.cms.CmsPageContentRemote
import com.lansafen.mobile.graphqlapi.data.remote.cms.CmsPageContentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.cms.ContentfulItemRemote
import com.lansafen.mobile.graphqlapi.data.remote.cms.LayoutTypeRemote
import com.lansafen.mobile.graphqlapi.data.remote.cms.TargetRemote
import com.lansafen.mobile.graphqlapi.data.remote.url.UrlRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.url.UrlWrapperRemote
import com.lansafen.mobile.repositories.api.CmsPageContentRepositoryNew
import com.lansafen.mobile.repositories.api.model.CmsPageContentRepositoryModel
import com.lansafen.mobile.repositories.api.model.ContentfulItemRepository
import com.lansafen.mobile.repositories.api.model.ImageDataRepository
import com.lansafen.mobile.repositories.api.model.LayoutTypeRepository
import com.lansafen.mobile.repositories.impl.helpers.toProductDatabaseCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CmsPageContentRepositoryNewImpl(
    private val cmsPageContentRemoteDataSource: CmsPageContentRemoteDataSource,
    private val urlRemoteDataSource: UrlRemoteDataSource,
    private val database: Database
) : CmsPageContentRepositoryNew {
    /**
     * SupervisorJob keeps one failed background insert from cancelling the scope or other launched
     * inserts. With no dispatcher given, launched work runs on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Two network calls run in sequence, and a failure or cancellation in the first stops before
     * the second. For id "abc" and key "k1" the content call gets
     * "/preview/abc/previewSecurity/k1". With no key it gets an empty string.
     */
    override suspend fun getPageContent(
        path: String,
        previewSecurityKey: String?
    ): DomainResult<CmsPageContentRepositoryModel> {
        when (val result = urlRemoteDataSource.fetchUrl(path = path)) {
            is NetworkResult.Success<UrlWrapperRemote?> -> {
                val shareMessage = result.data?.id
                // A successful response with no data or no id becomes an Unexpected error wrapping
                // a NullPointerException, so no content request is made.
                if (shareMessage == null) {
                    val error =
                        DataSourceException.Unexpected(NullPointerException("The shareMessage is null"))
                    return DomainResult.Error(error)
                }
                val prevSecurityString = previewSecurityKey?.let {
                    "/preview/%s/previewSecurity/%s".format(
                        shareMessage,
                        previewSecurityKey
                    )
                }
                return getDynamicCmsPageContent(
                    path = shareMessage,
                    previewSecurityKey = prevSecurityString.orEmpty()
                )
            }

            is NetworkResult.Error -> return DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> return DomainResult.Cancelled(result.exception)
        }
    }

    private suspend fun getDynamicCmsPageContent(
        path: String,
        previewSecurityKey: String
    ): DomainResult<CmsPageContentRepositoryModel> {
        // The resolved id goes into pageId and the preview string goes into the parameter named
        // path.
        when (val result =
            cmsPageContentRemoteDataSource.loadPageContent(pageId = path, path = previewSecurityKey)) {
            is NetworkResult.Success<CmsPageContentRemote> -> {
                // Every banner gets a URL target built from its url field, with no parsing of
                // target types.
                val banners = result.data.banners.map { bannerRemote ->
                    BannerItem(
                        text = bannerRemote.content,
                        target = Target.Url(url = bannerRemote.url)
                    )
                }
                // Item order is kept. The list can hold null entries, because unsupported app
                // widgets map to null.
                val contentItems = result.data.contentItems.map { contentItem ->
                    when (contentItem) {
                        is ContentfulItemRemote.Category -> ContentfulItemRepository.Category(
                            categoryLabel = contentItem.categoryLabel,
                            targetLabel = contentItem.targetLabel,
                            target = contentItem.target?.toTarget(),
                            items = contentItem.items.map { item ->
                                ContentfulItemRepository.Category.Item(
                                    imageUrl = item.imageUrl,
                                    name = item.label,
                                    target = item.target?.toTarget()
                                )
                            }
                        )

                        is ContentfulItemRemote.Module -> {
                            // Caches the carousel products in the background, one insert per card
                            contentItem.carouselItems?.let {
                                // The launch returns immediately, so the page result does not
                                // depend on whether the inserts finish or succeed. An exception
                                // inside the coroutine does not reach the caller of
                                // getPageContent.
                                scope.launch {
                                    val productDao = database.productDao
                                    // map is used only for its side effect and runs inserts one
                                    // after another in list order. The mapped values are
                                    // discarded.
                                    it.map { item ->
                                        productDao.insert(item.toProductDatabaseCard())
                                    }
                                }
                            }

                            // Products that toProductCard returns null for are dropped from the
                            // cards but were still passed to the insert loop above. A null
                            // carousel list gives null cards, and an empty list gives an empty
                            // list.
                            val contentItemCarouselProducts =
                                contentItem.carouselItems?.mapNotNull { productRemote ->
                                    productRemote.toProductCard()
                                }

                            ContentfulItemRepository.Module(
                                headline = contentItem.headline,
                                subTitle = contentItem.subTitle,
                                image = contentItem.image?.let { image ->
                                    ImageDataRepository(
                                        url = image.url,
                                        width = image.width,
                                        height = image.height
                                    )
                                },
                                descriptionBody = contentItem.descriptionBody,
                                ctaLabel = contentItem.ctaLabel,
                                ctaTarget = contentItem.target?.toTarget(),
                                backgroundColorHex = contentItem.backgroundColorHex,
                                carouselLabel = contentItem.carouselLabel,
                                carouselCtaLabel = contentItem.carouselCtaLabel,
                                carouselCtaTarget = contentItem.carouselCtaTarget?.toTarget(),
                                productCards = contentItemCarouselProducts,
                                layoutType = when (contentItem.layoutTypeRemote) {
                                    // Each remote layout maps to the repository layout of the same
                                    // name.
                                    LayoutTypeRemote.CAROUSEL -> LayoutTypeRepository.CAROUSEL
                                    LayoutTypeRemote.COLUMN -> LayoutTypeRepository.COLUMN
                                    LayoutTypeRemote.GRID_2C -> LayoutTypeRepository.GRID_2C
                                    // A missing layout type stays null rather than falling back to
                                    // a default.
                                    null -> null
                                }
                            )
                        }
                        is ContentfulItemRemote.AppWidget -> when (contentItem.type) {
                            // Only the last-seen-products widget is supported. Any other widget
                            // type becomes a null entry instead of failing the page.
                            CmsAppWidgetType.LAST_SEEN_PRODUCTS -> ContentfulItemRepository.LastSeenProductAppWidget
                            else -> null
                        }
                    }
                }

                // Title, metaTitle, banners and content come from a single response.
                return DomainResult.Success(
                    CmsPageContentRepositoryModel(
                        title = result.data.title,
                        metaTitle = result.data.metaTitle,
                        banners = banners,
                        content = contentItems
                    )
                )
            }

            is NetworkResult.Error -> {
                // Errors from the content call are passed on unchanged.
                return DomainResult.Error(result.exception)
            }

            is NetworkResult.Cancelled -> {
                // Cancellation keeps its exception so callers can tell it apart from a failure.
                return DomainResult.Cancelled(result.exception)
            }
        }
    }
}

/**
 * Also used for the category banner of a search result.
 */
internal fun TargetRemote.toTarget(): Target? {
    // Type codes are matched as exact, case-sensitive strings, and any other code gives null. A
    // null targetId also gives null for every known type. For example, type "PDP" with id "123"
    // gives ProductDetails("123").
    return when (targetType) {
        "URL" -> targetId?.let { Target.Url(it) }
        "CAT" -> targetId?.let {
            // let is inline, so return null exits toTarget itself. Type "CAT" with id "42" gives
            // Category(42, targetParams), while id "x7" is not parsed as an Int and makes the
            // whole call return null.
            Target.Category(
                categoryId = parseIntOrNull(it)
                    ?: return null,
                searchParameters = targetParams
            )
        }

        "PDP" -> targetId?.let { Target.ProductDetails(it) }
        "CMS" -> targetId?.let { Target.CmsPage(it) }
        "COPY" -> targetId?.let { Target.VoucherCode(it) }
        else -> null
    }
}
