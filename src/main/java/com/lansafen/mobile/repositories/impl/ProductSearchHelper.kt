package com.lansafen.mobile.repositories.impl

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.database.impl.room.dao.product.ProductDao
import com.lansafen.mobile.features.product_card.helper.toProductCard
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.data.remote.product_search.FilterOperatorRemote
import com.lansafen.mobile.graphqlapi.data.remote.product_search.FilterRemote
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchResultDataRemote
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource
import com.lansafen.mobile.repositories.api.model.ProductSearchRepositoryResult
import com.lansafen.mobile.repositories.api.model.SearchCategoryRepositoryBanner
import com.lansafen.mobile.repositories.api.model.SearchFilterRepositoryValue
import com.lansafen.mobile.repositories.impl.helpers.toProductDatabaseCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The customer group the search is priced for. A failed or cancelled lookup, or a missing group,
 * gives group 0 so the search still runs.
 */
internal suspend fun fetchCustomerId(dataSource: CustomerIdRemoteDataSource): Int =
    when (val result = dataSource.fetchCustomerId()) {
        is NetworkResult.Success -> result.data?.customerGroupId ?: 0
        is NetworkResult.Error -> 0
        is NetworkResult.Cancelled -> 0
    }

/**
 * Each filter with at least one selected option becomes one remote filter on its key; only the
 * selected options' values are sent.
 */
internal fun List<SearchFilterRepositoryValue>.toSearchFilters(): List<FilterRemote> =
    mapNotNull { filter ->
        val values = filter.options.filter { it.selected }.map { it.value }
        if (values.isEmpty()) return@mapNotNull null
        FilterRemote(
            attribute = filter.key,
            operation = when (filter.type) {
                SearchFilterRepositoryValue.Type.MULTI -> FilterOperatorRemote.IN
                SearchFilterRepositoryValue.Type.SINGLE -> FilterOperatorRemote.EQ
                SearchFilterRepositoryValue.Type.RANGE -> FilterOperatorRemote.RANGE
            },
            value = values
        )
    }

/**
 * Caches every card of the page in the background (not awaited) and returns the page with the
 * cards that convert. A null result or page is an Error.
 */
internal fun mapSearchSuccess(
    result: NetworkResult.Success<SearchResultDataRemote?>,
    productDao: ProductDao,
    scope: CoroutineScope
): DomainResult<ProductSearchRepositoryResult> {
    val data = result.data
    val pageRemote = data?.resultPage
        ?: return DomainResult.Error(
            DataSourceException.Unexpected(NullPointerException("Search result is null"))
        )
    scope.launch {
        pageRemote.items.forEach { productDao.insert(it.toProductDatabaseCard()) }
    }
    return DomainResult.Success(
        ProductSearchRepositoryResult(
            query = data.searchQuery,
            resultPage = Page(
                items = pageRemote.items.mapNotNull { it.toProductCard() },
                currentPageIndex = pageRemote.currentPageIndex,
                nextPageIndex = pageRemote.nextPageIndex,
                totalItems = pageRemote.totalItems
            ),
            searchCategoryBanner = data.categoryBanner?.let { banner ->
                SearchCategoryRepositoryBanner(
                    imageUrl = banner.imageUrlRemote,
                    width = banner.widthRemote,
                    height = banner.heightRemote,
                    target = banner.targetRemote?.toTarget()
                )
            }
        )
    )
}
