package com.lansafen.mobile.graphqlapi.data.remote.reset_password

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ResetPasswordMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps ResetPasswordMutation.Data to Unit: the request either went through or failed.
 */
interface ResetPasswordServiceResponseMapper : ApolloResponseMapper<ResetPasswordMutation.Data, Unit> {
    override fun map(data: Operation.Data)
}
