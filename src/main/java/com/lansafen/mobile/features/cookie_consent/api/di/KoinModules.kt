package com.lansafen.mobile.features.cookie_consent.api.di

import com.lansafen.mobile.features.cookie_consent.impl.di.implModule
import org.koin.core.module.Module

/**
 * The name the app's module lists use; the bindings are in impl.di.implModule.
 */
val cookieConsentModule: Module
    get() = implModule
