/*
 * Builds ApolloCustomerIdResponseMapperImpl objects when called with a Koin scope and parameters,
 * and one stateless factory object is kept in the companion.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloCustomerIdResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloCustomerIdResponseMapperFactory :
    (Scope, ParametersHolder) -> ApolloCustomerIdResponseMapperImpl {
    /**
     * Both arguments go unused, and each invocation constructs a new mapper with no arguments.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApolloCustomerIdResponseMapperImpl {
        return ApolloCustomerIdResponseMapperImpl()
    }

    companion object {
        val instance = ApolloCustomerIdResponseMapperFactory()
    }
}
