package com.lansafen.mobile.graphqlapi.data.remote.reset_password

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ResetPasswordMutation

class ResetPasswordServiceResponseMapperImpl : ResetPasswordServiceResponseMapper {
    /**
     * Only success or failure reaches the caller; the returned flag is not passed on.
     */
    override fun map(data: Operation.Data) {
        data as ResetPasswordMutation.Data
    }
}
