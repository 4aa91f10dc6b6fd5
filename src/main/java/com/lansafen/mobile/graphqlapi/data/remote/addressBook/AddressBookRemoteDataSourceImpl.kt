/*
 * Implements the address-book operations with Apollo. Each method builds its query or mutation and
 * pairs it with an injected response mapper inside a base data source. It then calls getRemoteData
 * with Dispatchers.IO and returns the NetworkResult unchanged. The list uses RemoteDataSourceImpl
 * and the two writes use MutationDataSourceImpl. No state is shared between calls beyond the
 * injected client and mappers.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.AddressListQuery
import com.lansafen.graphql.RemoveAddressMutation
import com.lansafen.graphql.SetDefaultShippingAddressMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class AddressBookRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val addressListResponseMapper: ApolloAddressListResponseMapper,
    private val removeAddressResponseMapper: ApolloRemoveAddressResponseMapper,
    private val shippingAddressResponseMapper: ApolloShippingAddressResponseMapper,
) : AddressBookRemoteDataSource {

    /**
     * The injected list mapper turns a missing list, or missing items, into an empty list inside a
     * success.
     */
    override suspend fun getAddressList(): NetworkResult<List<AddressItemRemote>> {
        val addressList = RemoteDataSourceImpl(
            call = apolloClient.query(AddressListQuery()),
            responseHandler = ApolloResponseHandler(mapper = addressListResponseMapper)
        ).getRemoteData(Dispatchers.IO)
        return addressList
    }

    /**
     * The return type is inferred from removeAddressResponseMapper. That mapper yields false when
     * the server returns null, matching the interface's NetworkResult of Boolean.
     */
    override suspend fun removeAddress(addressId: Int) =
        MutationDataSourceImpl(
            apolloCall = apolloClient.mutation(RemoveAddressMutation(addressId)),
            apolloResponseHandler = ApolloResponseHandler(
                mapper = removeAddressResponseMapper
            )
        ).getRemoteData(Dispatchers.IO)

    /**
     * The mapper can yield null when the server sends no payload. This is why the interface
     * declares NetworkResult of nullable Boolean.
     */
    override suspend fun setDefaultShippingAddress(addressId: String) =
        MutationDataSourceImpl(
            apolloCall = apolloClient.mutation(SetDefaultShippingAddressMutation(addressId)),
            apolloResponseHandler = ApolloResponseHandler(
                mapper = shippingAddressResponseMapper
            )
        ).getRemoteData(Dispatchers.IO)
}
