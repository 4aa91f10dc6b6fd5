/*
 * Registers four repository interfaces with Koin, each bound to its implementation through a
 * factory definition. Every constructor argument comes from get(), which resolves by the
 * parameter's declared type, so modules providing those types must be loaded too. All four
 * implementations request a database.
 */
package com.lansafen.mobile.repositories.di

import com.lansafen.mobile.repositories.api.CmsPageContentRepositoryNew
import com.lansafen.mobile.repositories.api.ProductRecommendationRepositoryNew
import com.lansafen.mobile.repositories.api.ProductSearchRepositoryNew
import com.lansafen.mobile.repositories.api.ProductsRepository
import com.lansafen.mobile.repositories.impl.CmsPageContentRepositoryNewImpl
import com.lansafen.mobile.repositories.impl.ProductRecommendationRepositoryNewImpl
import com.lansafen.mobile.repositories.impl.ProductSearchRepositoryNewImpl
import com.lansafen.mobile.repositories.impl.ProductsRepositoryImpl
import org.koin.dsl.module

/**
 * Nothing is built when the module loads; an unresolvable dependency shows up only when that
 * repository is first requested.
 */
val repositoryModules = module {
    // factory instead of single gives each injection a fresh implementation, so consumers never
    // share an instance.
    factory<ProductsRepository> {
        ProductsRepositoryImpl(
            productDetailsRemoteDataSource = get(),
            remoteConfigurationProvider = get(),
            database = get(),
        )
    }

    factory<ProductSearchRepositoryNew> {
        ProductSearchRepositoryNewImpl(
            customerIdDataSource = get(),
            categoryDataSource = get(),
            queryDataSource = get(),
            database = get()
        )
    }

    factory<CmsPageContentRepositoryNew> {
        CmsPageContentRepositoryNewImpl(
            cmsPageContentRemoteDataSource = get(),
            urlRemoteDataSource = get(),
            database = get()
        )
    }

    factory<ProductRecommendationRepositoryNew> {
        ProductRecommendationRepositoryNewImpl(
            remoteDataSource = get(),
            database = get()
        )
    }
}
