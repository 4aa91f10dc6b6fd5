/*
 * Implements the order remote data source on Apollo. Each method builds a query, pairs it with the
 * matching response mapper inside an ApolloResponseHandler, and runs it through
 * RemoteDataSourceImpl on Dispatchers.IO. Nothing is shared between calls beyond the injected
 * client and mappers.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.OrderDetailsQuery
import com.lansafen.graphql.OrderInvoiceQuery
import com.lansafen.graphql.ReturnedOrderLabelQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

class OrderDetailsRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val orderDetailsMapper: ApolloOrderDetailsResponseMapper,
    private val orderInvoiceMapper: ApolloOrderInvoiceResponseMapper,
    private val returnedOrderSlipMapper: ApolloReturnedOrderSlipResponseMapper
) : OrderDetailsRemoteDataSource {

    /**
     * The same orderId is sent twice, as string id and as Int orderId; toInt throws
     * NumberFormatException before any query is built if orderId is not a decimal integer.
     */
    override suspend fun fetchOrderDetails(orderId: String): NetworkResult<OrderDetailsRemote?> {
        return RemoteDataSourceImpl(
            call = apolloClient.query(
                OrderDetailsQuery(
                    id = orderId,
                    orderId = orderId.toInt()
                )
            ),
            responseHandler = ApolloResponseHandler(
                mapper = orderDetailsMapper
            )
        ).getRemoteData(Dispatchers.IO)
    }

    /**
     * Both ids go unchanged into the label query.
     */
    override suspend fun fetchReturnedOrderSlip(retourId: Int, orderId: Int): NetworkResult<String?> {
        return RemoteDataSourceImpl(
            call = apolloClient.query(
                ReturnedOrderLabelQuery(retourId = retourId, orderId = orderId)
            ),
            responseHandler = ApolloResponseHandler(
                mapper = returnedOrderSlipMapper
            )
        ).getRemoteData(Dispatchers.IO)
    }

    /**
     * As in fetchOrderDetails, orderId must parse as an Int, or toInt throws before the query is
     * built.
     */
    override suspend fun fetchOrderInvoice(orderId: String): NetworkResult<String?> {
        return RemoteDataSourceImpl(
            call = apolloClient.query(
                OrderInvoiceQuery(orderId = orderId.toInt())
            ),
            responseHandler = ApolloResponseHandler(
                mapper = orderInvoiceMapper
            )
        ).getRemoteData(Dispatchers.IO)
    }
}
