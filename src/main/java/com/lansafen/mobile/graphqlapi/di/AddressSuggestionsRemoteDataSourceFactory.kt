/*
 * Builds an AddressSuggestionsRemoteDataSourceImpl for Koin by pulling both of its constructor
 * arguments from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.address_suggestions.AddressSuggestionsRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressSuggestionsRemoteDataSourceFactory :
    (Scope, ParametersHolder) -> AddressSuggestionsRemoteDataSourceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = AddressSuggestionsRemoteDataSourceImpl(
        scope.get(),
        scope.get()
    )
}
