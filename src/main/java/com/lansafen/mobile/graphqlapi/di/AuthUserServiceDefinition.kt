/*
 * Creates an AuthUserServiceImpl from dependencies resolved out of a Koin scope: one ApolloClient
 * plus six response mappers, passed in constructor order. As a Function2 over Scope and
 * ParametersHolder, it has the shape of a Koin definition.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.CustomerExistCheckResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.SignOutUserResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.SignUpServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.SocialConnectLoginMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.VerifySocialConnectTokenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthUserServiceDefinition : Function2<Scope, ParametersHolder, AuthUserServiceImpl> {
    /**
     * The parameters holder is unused. Each dependency is looked up by its type argument, so
     * resolution fails if any of the seven types is not declared.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthUserServiceImpl {
        return AuthUserServiceImpl(
            scope.get<ApolloClient>(),
            scope.get<AuthUserServiceResponseMapper>(),
            scope.get<SignUpServiceResponseMapper>(),
            scope.get<CustomerExistCheckResponseMapper>(),
            scope.get<SignOutUserResponseMapper>(),
            scope.get<VerifySocialConnectTokenMapper>(),
            scope.get<SocialConnectLoginMapper>()
        )
    }
}
