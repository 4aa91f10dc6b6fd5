/*
 * Supplies ChangePasswordServiceResponseMapperImpl objects through a (Scope, ParametersHolder)
 * function fit for a Koin definition, and the companion holds a single reusable factory.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.password.ChangePasswordServiceResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChangePasswordServiceResponseMapperFactory :
    (Scope, ParametersHolder) -> ChangePasswordServiceResponseMapperImpl {
    /**
     * Nothing is resolved from the scope and no parameter is read, so each call yields a separate
     * mapper.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ChangePasswordServiceResponseMapperImpl {
        return ChangePasswordServiceResponseMapperImpl()
    }

    companion object {
        val instance = ChangePasswordServiceResponseMapperFactory()
    }
}
