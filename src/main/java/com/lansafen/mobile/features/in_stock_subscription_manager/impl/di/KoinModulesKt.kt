/*
 * Registers the in-stock subscription feature with Koin, binding each repository interface and the
 * manager interface to its implementation. The four repositories are factories built from one
 * injected dependency each. The manager is a singleton assembled from those repositories plus
 * connectivity, auth, consent and in-app notification services. Modules providing those outside
 * services must be loaded alongside this one, or resolving the manager fails.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.impl.di

import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.InStockSubscriptionManagerImpl
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.AddInStockSubscriptionRepository
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.AddInStockSubscriptionRepositoryImpl
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.InStockSubscriptionListRepository
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.InStockSubscriptionListRepositoryImpl
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.IsInStockSubscriptionSetRepository
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.IsInStockSubscriptionSetRepositoryImpl
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.RemoveInStockSubscriptionRepository
import com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories.RemoveInStockSubscriptionRepositoryImpl
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin resolves each bare get() below by the constructor parameter's type, so changing a
 * repository constructor changes what is looked up here.
 */
val implModule: Module =
    module {

        // A factory builds a new repository instance on every request, so no instance is shared
        // between consumers.
        factory<InStockSubscriptionListRepository> {
            InStockSubscriptionListRepositoryImpl(
                get(),
            )
        }

        factory<AddInStockSubscriptionRepository> {
            AddInStockSubscriptionRepositoryImpl(
                get(),
            )
        }

        factory<RemoveInStockSubscriptionRepository> {
            RemoveInStockSubscriptionRepositoryImpl(
                get(),
            )
        }

        factory<IsInStockSubscriptionSetRepository> {
            IsInStockSubscriptionSetRepositoryImpl(
                get(),
            )
        }

        // Built once, on first request, so the manager keeps the repository instances it received
        // then for the lifetime of the Koin container. The arguments must stay in the
        // constructor's parameter order.
        single<InStockSubscriptionManager> {
            InStockSubscriptionManagerImpl(
                get<InStockSubscriptionListRepository>(),
                get<IsInStockSubscriptionSetRepository>(),
                get<AddInStockSubscriptionRepository>(),
                get<RemoveInStockSubscriptionRepository>(),
                get<NetworkConnectivityObserver>(),
                get<AuthManager>(),
                get<ConsentProvider>(),
                get<InAppNotificationManager>(),
            )
        }
    }
