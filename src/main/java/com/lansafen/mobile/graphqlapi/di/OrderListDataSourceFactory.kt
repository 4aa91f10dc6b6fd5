/*
 * Provides Koin with an OrderListRemoteDataSourceImpl built from an ApolloClient and an
 * ApolloOrderListResponseMapper looked up in the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.order_list.ApolloOrderListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_list.OrderListRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderListDataSourceFactory : Function2<Scope, ParametersHolder, OrderListRemoteDataSourceImpl> {
    /**
     * Each call constructs a new data source, passing client then mapper.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): OrderListRemoteDataSourceImpl = OrderListRemoteDataSourceImpl(
        scope.get<ApolloClient>(),
        scope.get<ApolloOrderListResponseMapper>(),
    )
}
