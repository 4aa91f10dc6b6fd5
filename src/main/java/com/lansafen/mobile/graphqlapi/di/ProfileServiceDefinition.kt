/*
 * Creates a ProfileServiceImpl by resolving an ApolloClient and an ApolloEditProfileResponseMapper
 * from the given Koin scope, using the same definition shape as the auth service.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloEditProfileResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileServiceDefinition : Function2<Scope, ParametersHolder, ProfileServiceImpl> {
    /**
     * Call parameters are ignored, and both types must be declared, or Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileServiceImpl {
        return ProfileServiceImpl(
            scope.get<ApolloClient>(),
            scope.get<ApolloEditProfileResponseMapper>()
        )
    }
}
