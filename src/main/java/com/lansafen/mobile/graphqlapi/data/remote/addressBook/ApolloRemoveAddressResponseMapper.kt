/*
 * Adapts the generic Apollo response mapper to the remove-address mutation, with a non-null
 * Boolean result.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.RemoveAddressMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps RemoveAddressMutation.Data to Boolean.
 */
interface ApolloRemoveAddressResponseMapper : ApolloResponseMapper<RemoveAddressMutation.Data, Boolean> {
    fun map(data: RemoveAddressMutation.Data): Boolean

    /**
     * Casts before delegating, so data from any other operation throws ClassCastException instead
     * of being mapped.
     */
    override fun map(data: Operation.Data): Boolean = map(data as RemoveAddressMutation.Data)
}
