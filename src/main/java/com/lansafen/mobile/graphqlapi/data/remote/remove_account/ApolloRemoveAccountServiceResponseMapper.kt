/*
 * Contract for reading the success flag of the account-removal mutation.
 */
package com.lansafen.mobile.graphqlapi.data.remote.remove_account

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.RemoveAccountMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps RemoveAccountMutation.Data to Boolean?.
 */
interface ApolloRemoveAccountServiceResponseMapper : ApolloResponseMapper<RemoveAccountMutation.Data, Boolean?> {
    /**
     * Nullable, so an absent flag stays distinct from false.
     */
    override fun map(data: Operation.Data): Boolean?
}
