/*
 * Builds ApolloProfileResponseMapperImpl objects in the (Scope, ParametersHolder) shape of a Koin
 * definition, and the companion holds a single stateless factory.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloProfileResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloProfileResponseMapperFactory :
    (Scope, ParametersHolder) -> ApolloProfileResponseMapperImpl {
    /**
     * The scope and the parameters are not consulted; a new mapper comes back on every call.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApolloProfileResponseMapperImpl {
        return ApolloProfileResponseMapperImpl()
    }

    companion object {
        val instance = ApolloProfileResponseMapperFactory()
    }
}
