/*
 * Extracts the signOut flag from sign-out mutation data and passes a null value through unchanged
 * for the caller to handle.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SignOutUserMutation

class SignOutUserResponseMapperImpl() : SignOutUserResponseMapper {
    override fun mapResponse(data: Operation.Data): Boolean? {
        return run {
            val data = data as SignOutUserMutation.Data
            data.signOut
        }
    }
}
