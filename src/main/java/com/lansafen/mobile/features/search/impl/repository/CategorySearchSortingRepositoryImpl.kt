/*
 * Builds a category's sorting configuration by matching the sort values the backend returns for
 * that category against the options the store configuration already knows. The customer group id
 * is fetched first, then the store configuration is read, then the category's sorting is requested
 * with both ids, one call after another. Network errors and cancellations pass straight through as
 * the matching DomainResult. A successful call that carries no data is turned into an Unexpected
 * error rather than an empty configuration.
 */
package com.lansafen.mobile.features.search.impl.repository

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.model.SortingConfiguration
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategorySearchSortingRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource

internal class CategorySearchSortingRepositoryImpl(
    private val customerIdRemoteDataSource: CustomerIdRemoteDataSource,
    private val storeConfigurationProvider: StoreConfigurationProvider,
    private val categorySearchSortingRemoteDataSource: CategorySearchSortingRemoteDataSource,
) : CategorySearchSortingRepository {

    override suspend fun getCategorySearchSortingConfig(categoryId: Int): DomainResult<SortingConfiguration> {
        // getCustomerGroupId never fails: an error, cancellation or missing data all yield 0, so
        // the sorting request is still sent with group 0.
        val customerId = getCustomerGroupId(customerIdRemoteDataSource)
        val availableSortingConfig = storeConfigurationProvider.getConfiguration().sortingConfiguration
        val result = categorySearchSortingRemoteDataSource.getSortingConfig(categoryId, customerId)

        return when (result) {
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
            is NetworkResult.Success -> {
                val sortingConfigRemote = result.data
                // Only a non-null payload is mapped; a successful call without data falls to the
                // else branch below.
                if (sortingConfigRemote != null) {
                    // Keep the backend's order, dropping values the store does not know
                    val enabledSortOptions = sortingConfigRemote.optionsValues.map { value ->
                        availableSortingConfig.availableSearchSortingOptions
                            .find { it.sortSpecification == value }
                    }
                    // The default is the first known option whose sortSpecification contains
                    // defaultOptionValue as a case-sensitive substring: with options "price_asc"
                    // and "name_asc" and a default of "price", "price_asc" is chosen. With no
                    // match, the store's own selected sorting is kept. The available options are
                    // always the store's full list.
                    DomainResult.Success(
                        SortingConfiguration(
                            selectedSearchSorting = availableSortingConfig.availableSearchSortingOptions
                                .find { it.sortSpecification.contains(sortingConfigRemote.defaultOptionValue, false) }
                                ?: availableSortingConfig.selectedSearchSorting,
                            enabledSearchSortingOptions = enabledSortOptions.filterNotNull(),
                            availableSearchSortingOptions = availableSortingConfig.availableSearchSortingOptions
                        )
                    )
                } else {
                    // The category id goes into the message so that the failing category can be
                    // told apart in logs.
                    val message = "Failed to load SortingConfig for category[id = $categoryId] from backend"
                    DomainResult.Error(
                        DataSourceException.Unexpected(IllegalArgumentException(message))
                    )
                }
            }
        }
    }
}
