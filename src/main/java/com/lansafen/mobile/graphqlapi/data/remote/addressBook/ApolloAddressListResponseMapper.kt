/*
 * Fits address-list mapping into the generic Apollo mapper contract. Implementors write only the
 * typed map, and the untyped override casts the operation data and delegates to it.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddressListQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddressListQuery.Data to List<AddressItemRemote>.
 */
interface ApolloAddressListResponseMapper : ApolloResponseMapper<AddressListQuery.Data, List<AddressItemRemote>> {
    fun map(data: AddressListQuery.Data): List<AddressItemRemote>

    /**
     * Any Operation.Data other than AddressListQuery.Data fails this cast with a
     * ClassCastException.
     */
    override fun map(data: Operation.Data): List<AddressItemRemote> = map(data as AddressListQuery.Data)
}
