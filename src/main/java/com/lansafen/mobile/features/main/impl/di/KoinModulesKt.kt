/*
 * Registers the main feature's component and view model with Koin.
 */
package com.lansafen.mobile.features.main.impl.di

import com.lansafen.mobile.features.main.api.component.MainComponent
import com.lansafen.mobile.features.main.impl.component.MainComponentImpl
import com.lansafen.mobile.features.main.impl.vm.MainActivityMavericksState
import com.lansafen.mobile.features.main.impl.vm.MainActivityViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val implModule: Module = module {
    // One shared component instance serves every lookup of MainComponent.
    single<MainComponent> { MainComponentImpl() }
    // Each request creates a new view model; the thirteen get() calls are resolved by type in
    // constructor order, so each of those dependencies needs a Koin definition.
    factory {
        MainActivityViewModel(
            initialState = MainActivityMavericksState(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
