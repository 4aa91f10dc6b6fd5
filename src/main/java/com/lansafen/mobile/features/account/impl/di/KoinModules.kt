/*
 * Registers the account feature's Koin bindings: one shared AccountComponent, plus factories that
 * build a view model with a new initial state on each request. Arguments written as get() are
 * resolved by type from the Koin graph when the view model is created.
 */
package com.lansafen.mobile.features.account.impl.di

import com.lansafen.mobile.features.account.api.component.AccountComponent
import com.lansafen.mobile.features.account.impl.account.vm.AccountMavericksState
import com.lansafen.mobile.features.account.impl.account.vm.AccountViewModel
import com.lansafen.mobile.features.account.impl.component.AccountComponentImpl
import com.lansafen.mobile.features.account.impl.overview.repository.ProfileDataRepositoryImpl
import com.lansafen.mobile.features.account.impl.overview.vm.AccountOverviewMavericksState
import com.lansafen.mobile.features.account.impl.overview.vm.AccountOverviewViewModel
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import org.koin.dsl.module

val implModule = module {
    // Declared as single, so every injection of AccountComponent receives the same instance.
    single<AccountComponent> {
        AccountComponentImpl()
    }

    // Declared as factory, so each injection gets its own AccountViewModel and its own state.
    factory {
        AccountViewModel(
            AccountMavericksState(), get(), get(), get(), get()
        )
    }

    factory {
        // The store configuration is resolved before the repository's data source
        val storeConfigurationProvider: StoreConfigurationProvider = get()
        // The repository is built inline for each view model rather than registered, so it can
        // only be stubbed through its data source binding.
        AccountOverviewViewModel(
            AccountOverviewMavericksState(),
            ProfileDataRepositoryImpl(get()),
            storeConfigurationProvider, get(), get(), get()
        )
    }
}
