/*
 * Adapts the generic Apollo response mapper to the sign-in mutation; map forwards the data
 * unchanged to mapResponse.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SignInMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps SignInMutation.Data to SignInResponseRemote.
 */
interface AuthUserServiceResponseMapper : ApolloResponseMapper<SignInMutation.Data, SignInResponseRemote> {
    /**
     * Gets the data uncast; narrowing it to SignInMutation.Data is left to the implementation.
     */
    fun mapResponse(data: Operation.Data): SignInResponseRemote

    override fun map(data: Operation.Data): SignInResponseRemote = mapResponse(data)
}
