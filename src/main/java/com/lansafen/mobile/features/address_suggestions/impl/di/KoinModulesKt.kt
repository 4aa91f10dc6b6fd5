/*
 * Registers with Koin how to build the address suggestion view model, with an empty starting state
 * and a repository over the remote data source that Koin supplies.
 */
package com.lansafen.mobile.features.address_suggestions.impl.di

import com.lansafen.mobile.features.address_suggestions.impl.model.AddressSuggestionMavericksState
import com.lansafen.mobile.features.address_suggestions.impl.repository.AddressSuggestionsRepositoryImpl
import com.lansafen.mobile.features.address_suggestions.impl.vm.AddressSuggestionViewModel
import com.lansafen.mobile.graphqlapi.data.remote.address_suggestions.AddressSuggestionsRemoteDataSource
import org.koin.core.module.Module
import org.koin.dsl.module

val addressSuggestionImplModule: Module = module {
    // As a factory, each request builds a new view model, state and repository, so callers share
    // none of them.
    factory<AddressSuggestionViewModel> {
        AddressSuggestionViewModel(
            AddressSuggestionMavericksState(),
            AddressSuggestionsRepositoryImpl(
                get<AddressSuggestionsRemoteDataSource>()
            )
        )
    }
}
