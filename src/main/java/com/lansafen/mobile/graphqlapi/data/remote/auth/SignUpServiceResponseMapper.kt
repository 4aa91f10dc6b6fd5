/*
 * Adapts the generic Apollo response mapper to the sign-up mutation; map hands the uncast data to
 * mapResponse.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SignUpMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps SignUpMutation.Data to Boolean?.
 */
interface SignUpServiceResponseMapper : ApolloResponseMapper<SignUpMutation.Data, Boolean?> {
    /**
     * The result may be null as well as true or false.
     */
    fun mapResponse(data: Operation.Data): Boolean?

    override fun map(data: Operation.Data): Boolean? = mapResponse(data)
}
