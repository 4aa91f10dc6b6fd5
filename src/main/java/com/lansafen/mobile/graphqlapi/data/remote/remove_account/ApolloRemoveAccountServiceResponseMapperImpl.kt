/*
 * Casts the data to RemoveAccountMutation.Data and returns removeAccount.success unchanged, so
 * true, false and null each reach the caller as received.
 */
package com.lansafen.mobile.graphqlapi.data.remote.remove_account

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.RemoveAccountMutation

class ApolloRemoveAccountServiceResponseMapperImpl : ApolloRemoveAccountServiceResponseMapper {
    /**
     * A missing result or success flag gives null.
     */
    override fun map(data: Operation.Data): Boolean? =
        (data as RemoveAccountMutation.Data).removeAccount?.success
}
