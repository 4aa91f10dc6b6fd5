/*
 * Acts as a factory shaped like a Koin definition that creates
 * ApolloStoreConfigDataResponseMapperImpl objects, and the companion exposes a single reusable
 * instance.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.store_config.ApolloStoreConfigDataResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloStoreConfigDataResponseMapperFactory :
    (Scope, ParametersHolder) -> ApolloStoreConfigDataResponseMapperImpl {
    /**
     * Both arguments are unused, and each call constructs a separate mapper with no arguments.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApolloStoreConfigDataResponseMapperImpl {
        return ApolloStoreConfigDataResponseMapperImpl()
    }

    companion object {
        val instance = ApolloStoreConfigDataResponseMapperFactory()
    }
}
