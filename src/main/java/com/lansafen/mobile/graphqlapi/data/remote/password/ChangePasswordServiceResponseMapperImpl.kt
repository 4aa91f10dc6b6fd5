/*
 * Extracts the Boolean changePassword field from the mutation's response data.
 */
package com.lansafen.mobile.graphqlapi.data.remote.password

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ChangePasswordMutation

class ChangePasswordServiceResponseMapperImpl : ChangePasswordServiceResponseMapper {
    /**
     * Throws ClassCastException if given data from any other operation.
     */
    override fun map(data: Operation.Data): Boolean? {
        // The changePassword field itself may be null.
        return (data as ChangePasswordMutation.Data).changePassword
    }
}
