/*
 * Reduces the remove-address mutation data to a Boolean, treating a null payload as false.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.lansafen.graphql.RemoveAddressMutation

internal class ApolloRemoveAddressResponseMapperImpl : ApolloRemoveAddressResponseMapper {
    override fun map(operation: RemoveAddressMutation.Data) =
        operation.removeAddress ?: false
}
