/*
 * Declares the mapper contract for the store-config query: an implementation takes the query's
 * Operation.Data and returns StoreConfigRemoteData, and must write map itself.
 */
package com.lansafen.mobile.graphqlapi.data.remote.store_config

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.StoreConfigDataQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps StoreConfigDataQuery.Data to StoreConfigRemoteData.
 */
interface ApolloStoreConfigDataResponseMapper : ApolloResponseMapper<StoreConfigDataQuery.Data, StoreConfigRemoteData> {
    override fun map(data: Operation.Data): StoreConfigRemoteData
}
