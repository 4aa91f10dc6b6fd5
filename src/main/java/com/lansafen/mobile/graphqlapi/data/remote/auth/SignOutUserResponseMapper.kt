/*
 * Adapts the generic Apollo response mapper to the sign-out mutation, with a nullable Boolean
 * result.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SignOutUserMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps SignOutUserMutation.Data to Boolean?.
 */
interface SignOutUserResponseMapper : ApolloResponseMapper<SignOutUserMutation.Data, Boolean?> {
    /**
     * Takes uncast data; null, true and false are all possible results.
     */
    fun mapResponse(data: Operation.Data): Boolean?

    override fun map(data: Operation.Data): Boolean? = mapResponse(data)
}
