/*
 * Koin bindings for CMS pages: one app-wide CmsComponent, a new repository per request and a view
 * model built per resolution from a parameter.
 */
package com.lansafen.mobile.features.cms.impl.di

import com.lansafen.mobile.features.cms.api.component.CmsComponent
import com.lansafen.mobile.features.cms.impl.component.CmsComponentImpl
import com.lansafen.mobile.features.cms.impl.model.CmsViewMavericksState
import com.lansafen.mobile.features.cms.impl.repository.CmsPageContentRepository
import com.lansafen.mobile.features.cms.impl.repository.CmsPageContentRepositoryImpl
import com.lansafen.mobile.features.cms.impl.vm.CmsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The view model is built per page: its one parameter is the page path (CmsViewModel.create).
 */
internal val implModules: List<Module> = listOf(
    module {
        // single gives one CmsComponent shared by every CMS graph.
        single<CmsComponent> { CmsComponentImpl() }
        // factory creates a new repository on each request; both constructor dependencies are
        // resolved by type from other modules.
        factory<CmsPageContentRepository> { CmsPageContentRepositoryImpl(get(), get()) }
        // params.get<String>() reads the String parameter, so resolving without it fails. The
        // state starts with that pageId and Loading content.
        factory { params ->
            CmsViewModel(
                initialState = CmsViewMavericksState(params.get<String>()),
                cmsPageContentRepository = get(),
                cmsPageContentRepositoryNew = get(),
                inAppNotificationManager = get(),
                networkConnectivityObserver = get(),
                remoteConfigurationProvider = get(),
                wishlistManager = get(),
                seenProductsManager = get(),
                inStockSubscriptionManager = get(),
                analyticsManager = get(),
            )
        }
    }
)
