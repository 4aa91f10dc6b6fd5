/*
 * Registers the search feature's dependencies in a Koin module: one shared SearchComponent, and a
 * factory that assembles a SearchViewModel each time one is requested. The factory takes the
 * search query as a String parameter and uses it as the screenName of the initial
 * SearchMavericksState. It builds three repositories inline from remote data sources and providers
 * looked up in the container. Everything else the view model needs, including
 * ProductSearchRepositoryNew, is resolved from the container rather than constructed here.
 */
package com.lansafen.mobile.features.search.impl.di

import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.search.api.component.SearchComponent
import com.lansafen.mobile.features.search.impl.component.SearchComponentImpl
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.repository.CategorySearchSortingRepositoryImpl
import com.lansafen.mobile.features.search.impl.repository.ProductSearchRepositoryImpl
import com.lansafen.mobile.features.search.impl.repository.SearchFiltersRepositoryImpl
import com.lansafen.mobile.features.search.impl.vm.SearchViewModel
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategoryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategorySearchSortingRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.QueryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchFiltersRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.repositories.api.ProductSearchRepositoryNew
import org.koin.dsl.module

/**
 * Other loaded modules must provide every type requested through get below, or resolution fails
 * when the factory first runs.
 */
val implModule = module {
    // Declared as single, so Koin creates SearchComponentImpl once, on first request, and hands
    // that same instance to every later lookup of SearchComponent.
    single<SearchComponent> {
        SearchComponentImpl()
    }

    // A factory runs on every resolution, so each request yields a fresh view model; callers must
    // supply the query through parametersOf, otherwise params.get throws. For example,
    // parametersOf("shoes") gives an initial screenName of "shoes".
    factory { params ->
        val searchQuery = params.get<String>()
        // The three repositories are constructed here for each view model rather than resolved, so
        // their instances are not shared with any other consumer.
        SearchViewModel(
            initialState = SearchMavericksState(
                screenName = searchQuery
            ),
            productSearchRepository = ProductSearchRepositoryImpl(
                customerIdDataSource = get<CustomerIdRemoteDataSource>(),
                categoryDataSource = get<CategoryProductSearchRemoteDataSource>(),
                queryDataSource = get<QueryProductSearchRemoteDataSource>()
            ),
            productSearchRepositoryNew = get<ProductSearchRepositoryNew>(),
            searchFiltersRepository = SearchFiltersRepositoryImpl(
                customerIdSource = get<CustomerIdRemoteDataSource>(),
                remoteSource = get<SearchFiltersRemoteDataSource>()
            ),
            categorySearchSortingRepository = CategorySearchSortingRepositoryImpl(
                customerIdRemoteDataSource = get<CustomerIdRemoteDataSource>(),
                storeConfigurationProvider = get<StoreConfigurationProvider>(),
                categorySearchSortingRemoteDataSource = get<CategorySearchSortingRemoteDataSource>()
            ),
            storeConfigurationProvider = get<StoreConfigurationProvider>(),
            inAppNotificationManager = get<InAppNotificationManager>(),
            networkConnectivityObserver = get<NetworkConnectivityObserver>(),
            wishlistManager = get<WishlistTaskManager>(),
            analytics = get<Analytics>(),
            inStockSubscriptionManager = get<InStockSubscriptionManager>(),
            remoteConfigurationProvider = get<RemoteConfigurationProvider>()
        )
    }
}
