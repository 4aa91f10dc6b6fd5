/*
 * Produces ApolloSearchSuggestionsResponseMapperImpl objects from a function of a Koin scope and
 * parameters, and one shared factory object sits in the companion.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.ApolloSearchSuggestionsResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloSearchSuggestionsResponseMapperFactory :
    (Scope, ParametersHolder) -> ApolloSearchSuggestionsResponseMapperImpl {
    /**
     * Neither argument is read, so the outcome is always a freshly constructed mapper with nothing
     * passed to it.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApolloSearchSuggestionsResponseMapperImpl {
        return ApolloSearchSuggestionsResponseMapperImpl()
    }

    companion object {
        val instance = ApolloSearchSuggestionsResponseMapperFactory()
    }
}
