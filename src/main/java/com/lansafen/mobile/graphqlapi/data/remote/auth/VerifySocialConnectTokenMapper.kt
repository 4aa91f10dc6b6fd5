/*
 * Binds the generic Apollo response mapper to the token-verification mutation, without a typed
 * helper.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.VerifySocialConnectTokenMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps VerifySocialConnectTokenMutation.Data to TokenVerificationResponseRemote.
 */
interface VerifySocialConnectTokenMapper : ApolloResponseMapper<VerifySocialConnectTokenMutation.Data, TokenVerificationResponseRemote> {
    /**
     * Implementations receive the untyped Operation.Data and must cast it to
     * VerifySocialConnectTokenMutation.Data themselves.
     */
    override fun map(data: Operation.Data): TokenVerificationResponseRemote
}
