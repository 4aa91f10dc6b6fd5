/*
 * Contract for reading the updated profile out of the edit-customer mutation, as used by
 * ProfileServiceImpl.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.EditCustomerMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps EditCustomerMutation.Data to ProfileRemote?.
 */
interface ApolloEditProfileResponseMapper : ApolloResponseMapper<EditCustomerMutation.Data, ProfileRemote?> {
    /**
     * Gets the general Operation.Data, so an implementation casts it.
     */
    override fun map(data: Operation.Data): ProfileRemote?
}
