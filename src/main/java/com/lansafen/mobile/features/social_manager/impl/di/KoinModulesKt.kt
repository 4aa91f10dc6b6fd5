/*
 * Koin module that wires the social login feature. One SocialLoginManager is built from three
 * provider managers plus consent, connectivity and store-configuration dependencies taken from the
 * container. Each provider manager gets its own SocialTokenRepositoryImpl wrapping the container's
 * AuthUserService.
 */
package com.lansafen.mobile.features.social_manager.impl.di

import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.social_manager.api.SocialLoginManager
import com.lansafen.mobile.features.social_manager.impl.SocialLoginManagerImpl
import com.lansafen.mobile.features.social_manager.impl.repository.SocialTokenRepositoryImpl
import com.lansafen.mobile.features.social_manager.impl.vm.AmazonManager
import com.lansafen.mobile.features.social_manager.impl.vm.FacebookManager
import com.lansafen.mobile.features.social_manager.impl.vm.PayPalLoginManager
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserService
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

internal val implModule: Module =
    module {
        // Bound to the api interface, so callers resolve SocialLoginManager rather than the Impl.
        // One instance lives as long as the Koin container, so the factory-built managers it
        // receives are created once, when it is first requested.
        single<SocialLoginManager> {
            SocialLoginManagerImpl(
                facebookManager = get(),
                amazonManager = get(),
                payPalLoginManager = get(),
                consentProvider = get(),
                networkConnectivityObserver = get(),
                storeConfigurationProvider = get(),
            )
        }

        // factory gives a new FacebookManager on each resolution, and the repository is built
        // inline rather than registered, so it is never shared.
        factory {
            FacebookManager(
                socialTokenRepository = SocialTokenRepositoryImpl(get<AuthUserService>()),
            )
        }

        // androidContext() throws during resolution unless Koin was started with an Android
        // context.
        factory {
            AmazonManager(
                socialTokenRepository = SocialTokenRepositoryImpl(get<AuthUserService>()),
                context = androidContext(),
            )
        }

        factory {
            PayPalLoginManager(
                repository = SocialTokenRepositoryImpl(get<AuthUserService>()),
            )
        }
    }
