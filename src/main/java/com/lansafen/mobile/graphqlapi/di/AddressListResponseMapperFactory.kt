/*
 * Gives Koin a new ApolloAddressListResponseMapperImpl on every call; it takes no constructor
 * arguments, so nothing is read from the scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloAddressListResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressListResponseMapperFactory : Function2<Scope, ParametersHolder, ApolloAddressListResponseMapperImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ApolloAddressListResponseMapperImpl = ApolloAddressListResponseMapperImpl()
}
