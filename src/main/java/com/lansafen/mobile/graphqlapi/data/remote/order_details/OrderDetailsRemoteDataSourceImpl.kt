package com.lansafen.mobile.graphqlapi.data.remote.order_details

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.OrderDetailsQuery
import com.lansafen.graphql.OrderInvoiceQuery
import com.lansafen.graphql.ReturnedOrderLabelQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

/**
 * Builds a fresh RemoteDataSourceImpl for every call, pairing each query with its own mapper.
 */
class OrderDetailsRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val orderDetailsMapper: ApolloOrderDetailsResponseMapper,
    private val orderInvoiceMapper: ApolloOrderInvoiceResponseMapper,
    private val returnedOrderSlipMapper: ApolloReturnedOrderSlipResponseMapper
) : OrderDetailsRemoteDataSource {

    /**
     * The same id goes out both as a string and as an integer; a non-numeric orderId throws
     * NumberFormatException before any request is made.
     */
    override suspend fun fetchOrderDetails(orderId: String): OrderDetailsRemote? {
        return RemoteDataSourceImpl(
            call = apolloClient.query(
                OrderDetailsQuery(
                    orderId = orderId,
                    orderIdQuery = orderId.toInt()
                )
            ),
            apolloResponseHandler = ApolloResponseHandler(
                remoteMapper = orderDetailsMapper
            )
        ).getRemoteData(Dispatchers.IO)
    }

    override suspend fun fetchReturnedOrderSlip(retourId: Int, orderId: Int): String? {
        return RemoteDataSourceImpl(
            call = apolloClient.query(
                ReturnedOrderLabelQuery(retourId = retourId, orderId = orderId)
            ),
            apolloResponseHandler = ApolloResponseHandler(
                remoteMapper = returnedOrderSlipMapper
            )
        ).getRemoteData(Dispatchers.IO)
    }

    /**
     * The invoice query takes the id as an integer, so a non-numeric orderId throws
     * NumberFormatException here.
     */
    override suspend fun fetchOrderInvoice(orderId: String): String? {
        return RemoteDataSourceImpl(
            call = apolloClient.query(
                OrderInvoiceQuery(orderId = orderId.toInt())
            ),
            apolloResponseHandler = ApolloResponseHandler(
                remoteMapper = orderInvoiceMapper
            )
        ).getRemoteData(Dispatchers.IO)
    }
}
