/*
 * Produces ApolloOrderDetailsResponseMapperImpl objects from a (Scope, ParametersHolder) function,
 * and the companion keeps one factory object for reuse.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderDetailsResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloOrderDetailsResponseMapperFactory :
    (Scope, ParametersHolder) -> ApolloOrderDetailsResponseMapperImpl {
    /**
     * No dependency is resolved from the scope and no parameter is read, so each call simply
     * constructs a new mapper.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApolloOrderDetailsResponseMapperImpl {
        return ApolloOrderDetailsResponseMapperImpl()
    }

    companion object {
        val instance = ApolloOrderDetailsResponseMapperFactory()
    }
}
