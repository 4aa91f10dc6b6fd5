package com.lansafen.mobile.features.search.impl.repository

import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.common.utils.strings.parseIntOrNull
import com.lansafen.mobile.features.product_card.helper.toProductCard
import com.lansafen.mobile.features.search.impl.model.ProductSearchResult
import com.lansafen.mobile.features.search.impl.model.SearchCategoryBanner
import com.lansafen.mobile.features.search.impl.model.SearchFilterValue
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.data.remote.product_search.FilterOperatorRemote
import com.lansafen.mobile.graphqlapi.data.remote.product_search.FilterRemote
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchResultDataRemote
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource

internal interface ProductSearchRepository {
    /**
     * One page of the products matching a free-text query; tag is the sort direction and sortKey
     * the sort field.
     */
    suspend fun search(
        query: String,
        tag: String?,
        sortKey: String,
        filters: List<SearchFilterValue>,
        page: Int,
        pageSize: Int,
    ): DomainResult<ProductSearchResult>

    /**
     * One page of the products of a category; tag is the sort direction and sortKey the sort field.
     */
    suspend fun search(
        categoryId: Int,
        tag: String?,
        sortKey: String,
        filters: List<SearchFilterValue>,
        page: Int,
        pageSize: Int,
    ): DomainResult<ProductSearchResult>

    suspend fun queryItemCount(query: String, filters: List<SearchFilterValue>): DomainResult<Int>

    suspend fun queryItemCount(categoryId: Int, filters: List<SearchFilterValue>): DomainResult<Int>
}

/**
 * Maps each filter to one FilterRemote, keeping the input order; an empty list gives an empty
 * list.
 */
internal fun List<SearchFilterValue>.toFilterRemotes(): List<FilterRemote> {
    return map { filter ->
        val operator = when (filter.type) {
            SearchFilterValue.Type.MULTI -> FilterOperatorRemote.IN
            SearchFilterValue.Type.SINGLE -> FilterOperatorRemote.EQ
            SearchFilterValue.Type.RANGE -> FilterOperatorRemote.RANGE
        }
        val values = when (operator) {
            FilterOperatorRemote.RANGE -> {
                // Range filters send the bounds of all options as one flat list of strings.
                mutableListOf<String>().apply {
                    // map is used only for its side effect of calling add. A value whose valueFrom
                    // is null adds nothing. For example, values with valueFrom [10, 50] and [50,
                    // 100] send ["10", "50", "50", "100"].
                    filter.filters.map { value -> value.valueFrom?.map { add(it.toString()) } }
                }
            }
            else -> {
                // IN and EQ send each option's value string as it is, one entry per option.
                filter.filters.map { it.value }
            }
        }
        FilterRemote(
            attribute = filter.key,
            operation = operator,
            value = values
        )
    }
}

/**
 * Any outcome other than a Success carrying a customerGroupId yields 0, so callers never see a
 * failure from this step.
 */
internal suspend fun getCustomerGroupId(
    customerId: CustomerIdRemoteDataSource
): Int {
    return when (val customerIdResult = customerId.fetchCustomerId()) {
        is NetworkResult.Success -> customerIdResult.data?.customerGroupId ?: 0
        is NetworkResult.Error -> 0
        is NetworkResult.Cancelled -> 0
    }
}

/**
 * Returns Success only when both the response data and its resultPage are non-null; otherwise it
 * returns an Unexpected error wrapping a NullPointerException.
 */
internal fun NetworkResult.Success<SearchResultDataRemote?>.toDomainResult(): DomainResult<ProductSearchResult> {
    return data?.let { result ->
        val searchResult = result.resultPage?.let { pageRemote ->
            val products = pageRemote.items.mapNotNull { it.toProductCard() }
            // The target is read before the banner is built so that its type and id can be checked
            // inside the banner mapping.
            val targetRemote = result.categoryBanner?.targetRemote
            val categoryBanner = result.categoryBanner?.let { bannerRemote ->
                SearchCategoryBanner(
                    imageUrl = bannerRemote.imageUrlRemote,
                    width = bannerRemote.widthRemote,
                    height = bannerRemote.heightRemote,
                    target = if (targetRemote != null) {
                        val targetId = targetRemote.targetId
                        // A type outside these five strings gives a banner with no target, while
                        // the banner itself is still shown.
                        when (targetRemote.targetType) {
                            "PDP" -> {
                                if (targetId != null) {
                                    Target.ProductDetails(targetId)
                                } else {
                                    null
                                }
                            }

                            "CAT" -> {
                                // Category targets need a numeric id: an id of "12" becomes
                                // category 12, and null or non-numeric text gives no target. The
                                // other types accept any non-null id string as it is.
                                val id = parseIntOrNull(targetId)
                                if (id != null) {
                                    Target.Category(
                                        categoryId = id,
                                        searchParameters = targetRemote.targetParams
                                    )
                                } else {
                                    null
                                }
                            }

                            "CMS" -> {
                                if (targetId != null) {
                                    Target.CmsPage(targetId)
                                } else {
                                    null
                                }
                            }

                            "URL" -> {
                                if (targetId != null) {
                                    Target.Url(targetId)
                                } else {
                                    null
                                }
                            }

                            "COPY" -> {
                                if (targetId != null) {
                                    Target.VoucherCode(targetId)
                                } else {
                                    null
                                }
                            }

                            else -> null
                        }
                    } else {
                        null
                    }
                )
            }
            // The paging indexes and totalItems are copied from the response unchanged, so
            // totalItems can exceed the number of cards kept in items.
            val searchPage = Page(
                currentPageIndex = pageRemote.currentPageIndex,
                totalItems = pageRemote.totalItems,
                nextPageIndex = pageRemote.nextPageIndex,
                items = products
            )
            ProductSearchResult(
                query = result.searchQuery,
                resultPage = searchPage,
                searchCategoryBanner = categoryBanner
            )
        }
        // A null resultPage makes searchResult null here, which falls through to the error below.
        searchResult?.let { DomainResult.Success(it) }
    } ?: DomainResult.Error(
        DataSourceException.Unexpected(
            NullPointerException("Search result is null")
        )
    )
}
