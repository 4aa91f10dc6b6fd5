/*
 * Adapts the generic Apollo response mapper to the set-default-shipping-address mutation; the
 * Operation.Data override casts and then calls the typed map.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SetDefaultShippingAddressMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps SetDefaultShippingAddressMutation.Data to Boolean?.
 */
interface ApolloShippingAddressResponseMapper : ApolloResponseMapper<SetDefaultShippingAddressMutation.Data, Boolean?> {
    /**
     * The result is nullable, so callers must handle null as well as true and false.
     */
    fun map(data: SetDefaultShippingAddressMutation.Data): Boolean?

    override fun map(data: Operation.Data): Boolean? = map(data as SetDefaultShippingAddressMutation.Data)
}
