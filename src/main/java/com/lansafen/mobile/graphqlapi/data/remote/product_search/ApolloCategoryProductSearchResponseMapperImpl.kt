/*
 * Turns a category product search response into search results: the category's product list
 * becomes one Page of cards, and its app header list yields at most one banner.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategoryProductSearchQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.data.remote.cms.TargetRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.toProductCardRemote
import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

internal class ApolloCategoryProductSearchResponseMapperImpl : ApolloCategoryProductSearchResponseMapper {

    /**
     * A missing category gives null. The search query is the category's name (or its alternative
     * name). The banner is the first header entry with an image URL, width and height.
     */
    override fun map(data: Operation.Data): SearchResultDataRemote? {
        val category = (data as CategoryProductSearchQuery.Data).category ?: return null
        // Headers are tried in order and the first complete one wins, so any header missing its
        // image, URL, width or height is skipped; for example, headers [no image, complete] give
        // the second. A null header list gives no banner.
        val banner = category.contentData?.header_container_app?.firstNotNullOfOrNull { header ->
            val image = header.image ?: return@firstNotNullOfOrNull null
            // A null from addHttpsScheme also causes the header to be skipped.
            val url = image.url.addHttpsScheme() ?: return@firstNotNullOfOrNull null
            val width = image.width ?: return@firstNotNullOfOrNull null
            val height = image.height ?: return@firstNotNullOfOrNull null
            SearchCategoryBannerRemote(
                imageUrlRemote = url,
                widthRemote = width,
                heightRemote = height,
                targetRemote = header.targetType?.let {
                    // Built only when targetType is present; the id and params pass through as
                    // given.
                    TargetRemote(
                        targetType = it,
                        targetId = header.targetId,
                        targetParams = header.targetParams
                    )
                }
            )
        }
        // With both names null the query is empty, and without a product list resultPage is null.
        return SearchResultDataRemote(
            searchQuery = category.name ?: category.altName.orEmpty(),
            resultPage = category.productList?.let { productList ->
                Page(
                    items = productList.items.map { it.productCard.toProductCardRemote() },
                    currentPageIndex = productList.pagination.currentPage,
                    nextPageIndex = productList.pagination.nextPage,
                    totalItems = productList.pagination.totalItems
                )
            },
            categoryBanner = banner
        )
    }
}
