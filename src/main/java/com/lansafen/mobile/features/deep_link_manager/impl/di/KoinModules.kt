/*
 * Koin module that wires the deep link feature. The repository is a factory, so each get() builds
 * a new instance, while DeepLinkManager is a single and is shared. WebShopPathUrlHandler takes
 * that repository through get().
 */
package com.lansafen.mobile.features.deep_link_manager.impl.di

import com.lansafen.mobile.features.deep_link_manager.api.DeepLinkManager
import com.lansafen.mobile.features.deep_link_manager.impl.DeepLinkManagerImpl
import com.lansafen.mobile.features.deep_link_manager.impl.handlers.CopyToClipboardUrlHandler
import com.lansafen.mobile.features.deep_link_manager.impl.handlers.OrderStatusUrlHandler
import com.lansafen.mobile.features.deep_link_manager.impl.handlers.SearchQueryUrlHandler
import com.lansafen.mobile.features.deep_link_manager.impl.handlers.StaticTabPathUrlHandler
import com.lansafen.mobile.features.deep_link_manager.impl.handlers.WebShopPathUrlHandler
import com.lansafen.mobile.features.deep_link_manager.impl.repositories.DeepLinkDataRepository
import com.lansafen.mobile.features.deep_link_manager.impl.repositories.DeepLinkDataRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val implModule: Module = module {
    factory<DeepLinkDataRepository> {
        DeepLinkDataRepositoryImpl(
            remoteDataSource = get(),
        )
    }
    // The handler order below is the match priority, because the manager stops at the first
    // handler that returns non-null data.
    single<DeepLinkManager> {
        DeepLinkManagerImpl(
            sharedPrefManager = get(),
            handlers = listOf(
                StaticTabPathUrlHandler(),
                SearchQueryUrlHandler(),
                OrderStatusUrlHandler(get()),
                CopyToClipboardUrlHandler(),
                WebShopPathUrlHandler(
                    repository = get(),
                )
            ),
            analytics = get()
        )
    }
}
