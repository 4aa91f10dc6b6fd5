/*
 * Registers the discover feature's bindings in Koin: one shared navigation component, and a view
 * model built anew on every request. The view model's two repositories are built inline from
 * remote data sources obtained with get. The notification manager, connectivity observer and store
 * configuration are taken from the Koin graph at the moment the view model is created.
 */
package com.lansafen.mobile.features.discover.impl.di

import com.lansafen.mobile.features.discover.api.component.DiscoverComponent
import com.lansafen.mobile.features.discover.impl.component.DiscoverComponentImpl
import com.lansafen.mobile.features.discover.impl.model.DiscoverMavericksState
import com.lansafen.mobile.features.discover.impl.repository.CategoryRepositoryImpl
import com.lansafen.mobile.features.discover.impl.repository.ContentfulObjectRepositoryImpl
import com.lansafen.mobile.features.discover.impl.vm.DiscoverViewModel
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.data.remote.categories.CategoriesRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.cms.ContentfulObjectContentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import org.koin.dsl.module

val implModule = module {

    // Because this is a single, each container keeps one instance, so its lazily injected
    // components are resolved only once.
    single<DiscoverComponent> {
        DiscoverComponentImpl()
    }

    // Because this is a factory, each request gets a new view model with a fresh initial
    // DiscoverMavericksState and its own repository instances.
    factory {
        DiscoverViewModel(
            DiscoverMavericksState(),
            CategoryRepositoryImpl(
                get<CustomerIdRemoteDataSource>(),
                get<CategoriesRemoteDataSource>()
            ),
            ContentfulObjectRepositoryImpl(get<ContentfulObjectContentRemoteDataSource>()),
            get<InAppNotificationManager>(),
            get<NetworkConnectivityObserver>(),
            get<StoreConfigurationProvider>()
        )
    }
}
