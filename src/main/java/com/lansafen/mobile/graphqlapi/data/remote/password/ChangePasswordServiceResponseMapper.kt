/*
 * Binds the generic Apollo response mapper to the change-password mutation, producing a nullable
 * Boolean.
 */
package com.lansafen.mobile.graphqlapi.data.remote.password

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ChangePasswordMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps ChangePasswordMutation.Data to Boolean?.
 */
interface ChangePasswordServiceResponseMapper : ApolloResponseMapper<ChangePasswordMutation.Data, Boolean?> {
    /**
     * Implementations cast the data themselves; null is a possible result.
     */
    override fun map(data: Operation.Data): Boolean?
}
