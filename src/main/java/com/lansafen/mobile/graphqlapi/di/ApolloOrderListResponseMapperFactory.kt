/*
 * Supplies fresh ApolloOrderListResponseMapperImpl objects through a function of a Koin scope and
 * parameters, with one reusable factory kept in the companion.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.order_list.ApolloOrderListResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloOrderListResponseMapperFactory : (Scope, ParametersHolder) -> ApolloOrderListResponseMapperImpl {
    /**
     * Both arguments are ignored, and each call returns a separate mapper made with the
     * no-argument constructor.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApolloOrderListResponseMapperImpl {
        return ApolloOrderListResponseMapperImpl()
    }

    companion object {
        val instance = ApolloOrderListResponseMapperFactory()
    }
}
