/*
 * Adapts the generic Apollo response mapper to the social-connect login mutation, producing a
 * non-null SocialConnectLoginResponseRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SocialConnectLoginMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps SocialConnectLoginMutation.Data to SocialConnectLoginResponseRemote.
 */
interface SocialConnectLoginMapper : ApolloResponseMapper<SocialConnectLoginMutation.Data, SocialConnectLoginResponseRemote> {
    /**
     * Gets the data uncast from map; the implementation must narrow it to
     * SocialConnectLoginMutation.Data itself.
     */
    fun mapResponse(data: Operation.Data): SocialConnectLoginResponseRemote

    override fun map(data: Operation.Data): SocialConnectLoginResponseRemote = mapResponse(data)
}
