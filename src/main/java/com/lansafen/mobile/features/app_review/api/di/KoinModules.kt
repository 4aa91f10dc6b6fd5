package com.lansafen.mobile.features.app_review.api.di

import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.app_review.api.InAppReviewProvider
import com.lansafen.mobile.features.app_review.api.component.AppReviewComponent
import com.lansafen.mobile.features.app_review.impl.AppReviewManagerImpl
import com.lansafen.mobile.features.app_review.impl.InAppReviewProviderImpl
import com.lansafen.mobile.features.app_review.impl.component.AppReviewComponentImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Single instances: the review manager keeps its counters, config and event flow, and the provider
 * keeps the fetched ReviewInfo, for the whole process.
 */
val appReviewModules: Module = module {
    single<AppReviewManager> { AppReviewManagerImpl(preferences = get(), analytics = get(), appInfo = get()) }
    single<InAppReviewProvider> { InAppReviewProviderImpl(remoteConfigurationProvider = get()) }
    single<AppReviewComponent> { AppReviewComponentImpl(appInfo = get(), deviceInfo = get()) }
}
