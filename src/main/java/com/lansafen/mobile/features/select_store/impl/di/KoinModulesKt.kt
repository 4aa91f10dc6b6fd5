/*
 * Koin wiring for store selection: one shared component instance, plus a view model that is built
 * anew on each request.
 */
package com.lansafen.mobile.features.select_store.impl.di

import com.lansafen.mobile.features.select_store.api.component.SelectStoreComponent
import com.lansafen.mobile.features.select_store.impl.component.SelectStoreComponentImpl
import com.lansafen.mobile.features.select_store.impl.vm.SelectStoreMavericksState
import com.lansafen.mobile.features.select_store.impl.vm.SelectStoreViewModel
import org.koin.dsl.module

val implModule = module {
    single<SelectStoreComponent> {
        SelectStoreComponentImpl()
    }

    // The caller must pass the initial state as a parameter, and config, auth and database are
    // resolved from the graph.
    factory {
        SelectStoreViewModel(
            initialState = it.get<SelectStoreMavericksState>(),
            appConfigComponent = get(),
            authManager = get(),
            database = get()
        )
    }
}
