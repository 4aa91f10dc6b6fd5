/*
 * Implements the stock-subscription calls on an ApolloClient. Each method builds its generated
 * operation and pairs the Apollo call with an ApolloResponseHandler around that operation's own
 * mapper. It then asks a newly created data source for the result on Dispatchers.IO. Mutations go
 * through MutationDataSourceImpl and queries through RemoteDataSourceImpl, so a new operation must
 * use the matching kind.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.AddProductStockNotificationMutation
import com.lansafen.graphql.IsProductStockNotificationSetQuery
import com.lansafen.graphql.ListOfProductSubscriptionsQuery
import com.lansafen.graphql.RemoveProductStockNotificationMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

/**
 * Each injected mapper serves exactly one method, and swapping two of them would not compile,
 * because each handler's type follows the operation's Data.
 */
internal data class InStockSubscriptionsServiceImpl(
    private val apolloClient: ApolloClient,
    private val addInStockSubscriptionResponseMapper: ApolloAddInStockSubscriptionResponseMapper,
    private val removeInStockSubscriptionResponseMapper: ApolloRemoveInStockSubscriptionResponseMapper,
    private val isInStockSubscriptionSetResponseMapper: ApolloIsInStockSubscriptionSetResponseMapper,
    private val getInStockSubscriptionsListResponseMapper: ApolloGetInStockSubscriptionsListResponseMapper
) : InStockSubscriptionsService {

    /**
     * The add and remove paths share a shape and differ only in mutation class and mapper; a null
     * mapped value reaches the caller inside the NetworkResult.
     */
    override suspend fun addInStockSubscription(
        sku: String
    ): NetworkResult<InStockSubscriptionRemote?> {
        val mutation = AddProductStockNotificationMutation(
            sku = sku
        )
        return MutationDataSourceImpl(
            apolloClient.mutation(mutation),
            ApolloResponseHandler(addInStockSubscriptionResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    override suspend fun removeInStockSubscription(
        sku: String
    ): NetworkResult<InStockSubscriptionRemote?> {
        val mutation = RemoveProductStockNotificationMutation(
            sku = sku
        )
        return MutationDataSourceImpl(
            apolloClient.mutation(mutation),
            ApolloResponseHandler(removeInStockSubscriptionResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    /**
     * The mapper turns a missing or false answer into false.
     */
    override suspend fun isInStockSubscriptionSet(sku: String): NetworkResult<Boolean> {
        val query = IsProductStockNotificationSetQuery(sku = sku)
        return RemoteDataSourceImpl(
            apolloClient.query(query),
            ApolloResponseHandler(isInStockSubscriptionSetResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

    /**
     * Takes no arguments and returns the mapped list with null entries removed.
     */
    override suspend fun getInStockSubscriptionsList(): NetworkResult<List<InStockSubscriptionRemote>> {
        val query = ListOfProductSubscriptionsQuery()
        return RemoteDataSourceImpl(
            apolloClient.query(query),
            ApolloResponseHandler(getInStockSubscriptionsListResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }

}
