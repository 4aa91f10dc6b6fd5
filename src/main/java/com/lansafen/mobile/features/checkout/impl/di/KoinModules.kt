/*
 * Koin module that wires the checkout feature's navigation component and its view model.
 */
package com.lansafen.mobile.features.checkout.impl.di

import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.checkout.api.component.CheckoutComponent
import com.lansafen.mobile.features.checkout.impl.checkout.model.CheckoutMavericksState
import com.lansafen.mobile.features.checkout.impl.checkout.vm.CheckoutViewModel
import com.lansafen.mobile.features.checkout.impl.component.CheckoutComponentImpl
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider

import org.koin.dsl.module

val implModule = module {
    // One shared component instance serves every request for CheckoutComponent.
    single<CheckoutComponent> {
        CheckoutComponentImpl()
    }

    // A new view model is built on every get, each with default state, freshly read triggers and
    // its own begin-checkout event.
    factory {
        CheckoutViewModel(
            CheckoutMavericksState(),
            get<AppReviewManager>(),
            get<RemoteConfigurationProvider>(),
            get<Analytics>(),
        )
    }
}
