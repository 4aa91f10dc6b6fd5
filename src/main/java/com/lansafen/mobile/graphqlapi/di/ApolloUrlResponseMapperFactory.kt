/*
 * Builds ApolloUrlResponseMapperImpl objects when called with a Koin scope and parameters, with
 * one stateless factory kept in the companion.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.url.ApolloUrlResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloUrlResponseMapperFactory : (Scope, ParametersHolder) -> ApolloUrlResponseMapperImpl {
    /**
     * The arguments are ignored and every call returns a new mapper.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApolloUrlResponseMapperImpl {
        return ApolloUrlResponseMapperImpl()
    }

    companion object {
        val instance = ApolloUrlResponseMapperFactory()
    }
}
