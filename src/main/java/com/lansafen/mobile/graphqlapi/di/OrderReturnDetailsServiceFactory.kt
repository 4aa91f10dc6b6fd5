/*
 * Builds OrderReturnDetailsServiceImpl on demand for Koin by pairing the scope's ApolloClient with
 * an ApolloAddOrderReturnResponseMapper.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.order_return.ApolloAddOrderReturnResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_return.OrderReturnDetailsServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderReturnDetailsServiceFactory {
    fun get(): Function2<Scope, ParametersHolder, OrderReturnDetailsServiceImpl> {
        // The client comes first and the mapper second, matching the constructor's positional
        // order. The parameters argument is named but never read.
        return { scope, parameters ->
            OrderReturnDetailsServiceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloAddOrderReturnResponseMapper>()
            )
        }
    }
}
