/*
 * Registers the auth feature's Koin bindings, keyed on interfaces: five repository interfaces
 * mapped to their implementations, and AuthManager mapped to AuthManagerImpl. Four repositories
 * are built from authUserService, while CustomerIdRepository is built from
 * customerIdRemoteDataSource. AuthManagerImpl takes all five repositories from this module plus
 * eight other collaborators from the container. Callers must request the interface types, because
 * the implementation classes themselves are not registered.
 */
package com.lansafen.mobile.features.auth_manager.impl.di

import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.impl.AuthManagerImpl
import com.lansafen.mobile.features.auth_manager.impl.repositories.CheckExistUserRepository
import com.lansafen.mobile.features.auth_manager.impl.repositories.CheckExistUserRepositoryImpl
import com.lansafen.mobile.features.auth_manager.impl.repositories.CustomerIdRepository
import com.lansafen.mobile.features.auth_manager.impl.repositories.CustomerIdRepositoryImpl
import com.lansafen.mobile.features.auth_manager.impl.repositories.SignInUserRepository
import com.lansafen.mobile.features.auth_manager.impl.repositories.SignInUserRepositoryImpl
import com.lansafen.mobile.features.auth_manager.impl.repositories.SignOutUserRepository
import com.lansafen.mobile.features.auth_manager.impl.repositories.SignOutUserRepositoryImpl
import com.lansafen.mobile.features.auth_manager.impl.repositories.SignUpUserRepository
import com.lansafen.mobile.features.auth_manager.impl.repositories.SignUpUserRepositoryImpl
import org.koin.dsl.module

/**
 * Declaration order here doesn't matter. Koin resolves get() only when an instance is requested,
 * so authUserService and the other dependencies must be provided by a loaded module.
 */
val implModule = module {

    // factory builds a new SignInUserRepositoryImpl on every lookup, so callers don't share
    // repository instances; the other three repositories below follow the same rule.
    factory<SignInUserRepository> {
        SignInUserRepositoryImpl(
            authUserService = get(),
        )
    }

    factory<SignUpUserRepository> {
        SignUpUserRepositoryImpl(
            authUserService = get(),
        )
    }

    factory<CheckExistUserRepository> {
        CheckExistUserRepositoryImpl(
            authUserService = get(),
        )
    }

    factory<SignOutUserRepository> {
        SignOutUserRepositoryImpl(
            authUserService = get(),
        )
    }

    factory<CustomerIdRepository> {
        CustomerIdRepositoryImpl(
            customerIdRemoteDataSource = get(),
        )
    }

    // single keeps one AuthManagerImpl for the container's lifetime, so the repositories it
    // receives are created once, when it is first resolved, and stay held by it.
    single<AuthManager> {
        // Named arguments bind each get() to its parameter type, so reordering these lines leaves
        // the wiring unchanged.
        AuthManagerImpl(
            signInUserRepository = get(),
            signUpUserRepository = get(),
            checkExistUserRepository = get(),
            signOutUserRepository = get(),
            networkEventHandler = get(),
            socialLoginManager = get(),
            customerIdRepository = get(),
            sessionStorage = get(),
            sharedPrefs = get(),
            inAppNotificationManager = get(),
            remoteConfig = get(),
            analytics = get(),
            bloomreachPushConsentManager = get(),
        )
    }
}
