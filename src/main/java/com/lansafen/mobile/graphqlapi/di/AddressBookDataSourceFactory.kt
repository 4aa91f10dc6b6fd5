/*
 * Assembles an AddressBookRemoteDataSourceImpl for Koin from an ApolloClient plus the
 * address-list, remove-address and shipping-address response mappers, all looked up in the calling
 * scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressBookRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloAddressListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloRemoveAddressResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloShippingAddressResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressBookDataSourceFactory : Function2<Scope, ParametersHolder, AddressBookRemoteDataSourceImpl> {
    /**
     * The four arguments are matched to the constructor by position, so their order here must
     * follow the constructor's parameter order, and each of the four types needs its own Koin
     * definition or resolution throws.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): AddressBookRemoteDataSourceImpl = AddressBookRemoteDataSourceImpl(
        scope.get<ApolloClient>(),
        scope.get<ApolloAddressListResponseMapper>(),
        scope.get<ApolloRemoveAddressResponseMapper>(),
        scope.get<ApolloShippingAddressResponseMapper>(),
    )
}
