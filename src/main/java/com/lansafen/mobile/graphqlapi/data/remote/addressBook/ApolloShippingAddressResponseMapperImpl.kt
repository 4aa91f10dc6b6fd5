/*
 * Extracts the success flag from the set-default-shipping mutation data. It returns null when the
 * payload is missing.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.lansafen.graphql.SetDefaultShippingAddressMutation

internal class ApolloShippingAddressResponseMapperImpl : ApolloShippingAddressResponseMapper {
    override fun map(operation: SetDefaultShippingAddressMutation.Data) =
        operation.setDefaultShippingAddress?.success
}
