/*
 * Casts the data to CustomerIdQuery.Data and copies the customer's id, group id and email into
 * CustomerIdDataRemote; data of another operation throws ClassCastException.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CustomerIdQuery

class ApolloCustomerIdResponseMapperImpl : ApolloCustomerIdResponseMapper {
    /**
     * A guest has no customer, which maps to null.
     */
    override fun map(data: Operation.Data): CustomerIdDataRemote? =
        (data as CustomerIdQuery.Data).customer?.let {
            CustomerIdDataRemote(customerId = it.id, customerGroupId = it.groupId, email = it.email)
        }
}
