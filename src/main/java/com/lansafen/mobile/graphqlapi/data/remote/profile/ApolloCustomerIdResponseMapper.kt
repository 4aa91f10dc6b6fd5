/*
 * Contract for reading the customer's id, group and email out of the customer-id query result.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CustomerIdQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CustomerIdQuery.Data to CustomerIdDataRemote?.
 */
interface ApolloCustomerIdResponseMapper : ApolloResponseMapper<CustomerIdQuery.Data, CustomerIdDataRemote?> {
    /**
     * Receives the general Operation.Data, so an implementation casts it.
     */
    override fun map(data: Operation.Data): CustomerIdDataRemote?
}
