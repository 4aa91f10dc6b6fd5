/*
 * Converts the Apollo result of the social-connect token verification mutation into a
 * TokenVerificationResponseRemote, passing any missing values through as nulls.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.VerifySocialConnectTokenMutation

class VerifySocialConnectTokenMapperImpl : VerifySocialConnectTokenMapper {

    override fun map(data: Operation.Data): TokenVerificationResponseRemote {
        // This cast throws ClassCastException if the mapper is handed data from any other
        // operation.
        val mutationData = data as VerifySocialConnectTokenMutation.Data
        val verifyResponse = mutationData.verifySocialConnectToken
        return TokenVerificationResponseRemote(
            status = verifyResponse?.status,
            message = verifyResponse?.message,
            customerData = verifyResponse?.customerData?.let {
                // Customer data is built only when the response actually carries it.
                CustomerData(
                    customerId = it.customerId,
                    token = it.token,
                )
            },
        )
    }
}
