/*
 * Extracts the signUp flag from sign-up mutation data. A null flag is returned as it is, not
 * converted to false.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SignUpMutation

class SignUpServiceResponseMapperImpl : SignUpServiceResponseMapper {
    override fun mapResponse(data: Operation.Data): Boolean? {
        return run {
            val data = data as SignUpMutation.Data
            data.signUp
        }
    }
}
