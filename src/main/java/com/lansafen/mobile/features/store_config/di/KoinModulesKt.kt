/*
 * Koin wiring for the store configuration feature: the provider is built from a repository plus
 * analytics, device info and database, all resolved from the container.
 */
package com.lansafen.mobile.features.store_config.di

import com.lansafen.mobile.common.utils.device_info.DeviceInfo
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.store_config.StoreConfigurationProviderImpl
import com.lansafen.mobile.features.store_config.repository.StoreConfigDataRepository
import com.lansafen.mobile.features.store_config.repository.StoreConfigDataRepositoryImpl
import com.lansafen.mobile.graphqlapi.data.remote.store_config.StoreConfigRemoteDataSource

import org.koin.dsl.module

internal val storeConfigModule = module {

    // Declared single, so every consumer shares one provider instance and whatever configuration
    // state it holds.
    single<StoreConfigurationProvider> {
        StoreConfigurationProviderImpl(
            repository = get<StoreConfigDataRepository>(),
            analytics = get<Analytics>(),
            deviceInfo = get<DeviceInfo>(),
            database = get<Database>(),
        )
    }

    // Declared factory, so each resolution builds a new repository; the single provider resolves
    // it once, when the provider itself is created.
    factory<StoreConfigDataRepository> {
        StoreConfigDataRepositoryImpl(
            remoteDataSource = get<StoreConfigRemoteDataSource>(),
        )
    }
}
