/*
 * Produces ResetPasswordServiceResponseMapperImpl objects from a function of a Koin scope and
 * parameters, with a single stateless factory exposed by the companion.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordServiceResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ResetPasswordServiceResponseMapperFactory :
    (Scope, ParametersHolder) -> ResetPasswordServiceResponseMapperImpl {
    /**
     * Neither argument affects the result; each call builds a fresh mapper with the no-argument
     * constructor.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ResetPasswordServiceResponseMapperImpl {
        return ResetPasswordServiceResponseMapperImpl()
    }

    companion object {
        val instance = ResetPasswordServiceResponseMapperFactory()
    }
}
