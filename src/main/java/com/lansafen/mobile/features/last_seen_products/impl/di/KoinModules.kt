/*
 * Koin wiring for the seen-products feature. The repository is a factory over the remote
 * product-cards source, so it is built anew on each request. The manager is a single, so every
 * injection point shares one history, one cached list and one event stream.
 */
package com.lansafen.mobile.features.last_seen_products.impl.di

import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.features.last_seen_products.api.SeenProductsManager
import com.lansafen.mobile.features.last_seen_products.impl.SeenProductsManagerImpl
import com.lansafen.mobile.features.last_seen_products.impl.repository.LastSeenProductsRepository
import com.lansafen.mobile.features.last_seen_products.impl.repository.LastSeenProductsRepositoryImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardsRemoteDataSource
import org.koin.dsl.module

internal val implModule = module {
    factory<LastSeenProductsRepository> {
        LastSeenProductsRepositoryImpl(
            get<ProductCardsRemoteDataSource>()
        )
    }
    single<SeenProductsManager> {
        SeenProductsManagerImpl(
            get<SharedPreferencesManager>(),
            get<LastSeenProductsRepository>()
        )
    }
}
