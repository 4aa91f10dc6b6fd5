/*
 * Contract for turning the customer query result into the client's profile model.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CustomerQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CustomerQuery.Data to ProfileRemote?.
 */
interface ApolloProfileResponseMapper : ApolloResponseMapper<CustomerQuery.Data, ProfileRemote?> {
    /**
     * Takes Operation.Data, which an implementation casts; null is a valid result.
     */
    override fun map(data: Operation.Data): ProfileRemote?
}
