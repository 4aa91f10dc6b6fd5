/*
 * Builds SignOutUserResponseMapperImpl objects in the (Scope, ParametersHolder) shape of a Koin
 * definition, and one reusable factory is kept in the companion.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.auth.SignOutUserResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SignOutUserResponseMapperFactory : (Scope, ParametersHolder) -> SignOutUserResponseMapperImpl {
    /**
     * Both arguments go unused, so every call returns a separate new mapper.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SignOutUserResponseMapperImpl {
        return SignOutUserResponseMapperImpl()
    }

    companion object {
        val instance = SignOutUserResponseMapperFactory()
    }
}
