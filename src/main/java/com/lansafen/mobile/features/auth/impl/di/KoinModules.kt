/*
 * Koin module for the auth feature that holds one shared AuthComponent and builds a fresh view
 * model on each request, filling the remaining constructor arguments from the graph by type.
 */
package com.lansafen.mobile.features.auth.impl.di

import com.lansafen.mobile.features.auth.api.component.AuthComponent
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignInViewState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthSignUpViewModel
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthLandingViewModel
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthLandingViewState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthSignInViewModel
import com.lansafen.mobile.features.auth.impl.component.AuthComponentImpl
import com.lansafen.mobile.features.auth.impl.reset_password.model.ResetPasswordMavericksViewState
import com.lansafen.mobile.features.auth.impl.reset_password.repository.ResetPasswordRepositoryImpl
import com.lansafen.mobile.features.auth.impl.reset_password.vm.ResetPasswordViewModel
import org.koin.dsl.module

val implModule = module {
    // single keeps one AuthComponentImpl for the life of the container and hands it out for every
    // AuthComponent request.
    single<AuthComponent> {
        AuthComponentImpl()
    }

    // factory runs on every resolution, so each screen gets its own view model and initial view
    // state.
    factory {
        AuthSignInViewModel(
            AuthSignInViewState(),
            get(),
            get()
        )
    }

    factory {
        // The repository is built here, not registered, so each view model owns one; only its
        // argument comes from Koin.
        ResetPasswordViewModel(
            ResetPasswordMavericksViewState(),
            ResetPasswordRepositoryImpl(get()),
            get(),
            get()
        )
    }

    factory {
        AuthSignUpViewModel(
            AuthSignUpViewState(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        AuthLandingViewModel(
            AuthLandingViewState(),
            get(),
            get()
        )
    }
}
