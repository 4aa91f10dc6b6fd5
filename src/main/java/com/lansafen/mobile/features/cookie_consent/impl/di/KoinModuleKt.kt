/*
 * Koin module that registers the cookie consent implementation as two singletons. The component is
 * built from two dependencies resolved by type plus the Android application. The consent manager
 * is registered as one instance that is also exposed under its two interfaces.
 */
package com.lansafen.mobile.features.cookie_consent.impl.di

import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.component.CookieConsentComponent
import com.lansafen.mobile.features.cookie_consent.impl.ConsentManager
import com.lansafen.mobile.features.cookie_consent.impl.ConsentManagerImpl
import com.lansafen.mobile.features.cookie_consent.impl.component.CookieConsentComponentImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

val implModule: Module = module {

        single<CookieConsentComponent> {
            CookieConsentComponentImpl(
                get(),
                get(),
                androidApplication()
            )
        }

        // The binds clause makes ConsentProvider and ConsentManager lookups return this same
        // single ConsentManagerImpl instance. Any state it holds is therefore shared by every
        // consumer of either type.
        single<ConsentManagerImpl> {
            ConsentManagerImpl()
        } binds arrayOf(ConsentProvider::class, ConsentManager::class)
    }
