/*
 * Registers the orders feature's Koin bindings: one shared OrdersComponent and a factory for each
 * of three view models. Each view model factory builds a fresh default state object and constructs
 * its repository inline around a remote source taken from the container. The repositories are
 * therefore not bindings of their own and cannot be injected elsewhere from this module. The other
 * dependencies (notification manager, connectivity observer, analytics, file utils, store
 * configuration) must be declared in modules loaded alongside this one.
 */
package com.lansafen.mobile.features.orders.impl.di

import com.lansafen.mobile.core.file_utils.FileUtils
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.orders.api.component.OrdersComponent
import com.lansafen.mobile.features.orders.impl.component.OrdersComponentImpl
import com.lansafen.mobile.features.orders.impl.model.OrderDetailsMavericksState
import com.lansafen.mobile.features.orders.impl.model.OrderListMavericksState
import com.lansafen.mobile.features.orders.impl.model.OrderReturnViewState
import com.lansafen.mobile.features.orders.impl.repository.OrderDetailsRepositoryImpl
import com.lansafen.mobile.features.orders.impl.repository.OrderListRepositoryImpl
import com.lansafen.mobile.features.orders.impl.repository.OrderReturnRepositoryImpl
import com.lansafen.mobile.features.orders.impl.vm.OrderDetailsViewModel
import com.lansafen.mobile.features.orders.impl.vm.OrderReturnViewModel
import com.lansafen.mobile.features.orders.impl.vm.OrdersViewModel
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.data.remote.order_details.OrderDetailsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.order_list.OrderListRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.order_return.OrderReturnDetailsService
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import org.koin.dsl.module

val implModule = module {

    // Declared with single, so one instance is kept for the Koin context and created on first
    // request rather than per caller.
    single<OrdersComponent> {
        OrdersComponentImpl()
    }

    // Declared with factory, so every injection yields a new view model with its own state and
    // repository; two screens never share one.
    factory {
        OrderDetailsViewModel(
            OrderDetailsMavericksState(),
            OrderDetailsRepositoryImpl(
                get<OrderDetailsRemoteDataSource>(),
                get<StoreConfigurationProvider>()
            ),
            get<FileUtils>(),
            get<InAppNotificationManager>(),
            get<NetworkConnectivityObserver>(),
            get<Analytics>()
        )
    }

    // Besides its repository, this view model takes only the notification manager, with no
    // connectivity observer or analytics.
    factory {
        OrderReturnViewModel(
            OrderReturnViewState(),
            OrderReturnRepositoryImpl(get<OrderReturnDetailsService>()),
            get<InAppNotificationManager>()
        )
    }

    // Each get call here resolves when the factory runs, so a missing binding fails at view model
    // creation, not at module load.
    factory {
        OrdersViewModel(
            OrderListMavericksState(),
            OrderListRepositoryImpl(get<OrderListRemoteDataSource>()),
            get<InAppNotificationManager>(),
            get<NetworkConnectivityObserver>(),
            get<Analytics>()
        )
    }
}
