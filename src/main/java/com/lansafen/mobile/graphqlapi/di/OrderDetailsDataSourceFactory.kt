/*
 * Creates an OrderDetailsRemoteDataSourceImpl for Koin, combining an ApolloClient with three
 * response mappers for order details, invoices and returned-order slips, each resolved from the
 * calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderDetailsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderInvoiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloReturnedOrderSlipResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_details.OrderDetailsRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailsDataSourceFactory : Function2<Scope, ParametersHolder, OrderDetailsRemoteDataSourceImpl> {
    /**
     * The arguments go to the constructor by position: client, details mapper, invoice mapper,
     * then returned-slip mapper; changing the constructor's order means changing this list the
     * same way.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): OrderDetailsRemoteDataSourceImpl = OrderDetailsRemoteDataSourceImpl(
        scope.get<ApolloClient>(),
        scope.get<ApolloOrderDetailsResponseMapper>(),
        scope.get<ApolloOrderInvoiceResponseMapper>(),
        scope.get<ApolloReturnedOrderSlipResponseMapper>()
    )
}
