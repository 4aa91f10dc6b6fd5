/*
 * Creates VerifySocialConnectTokenMapperImpl objects from a function of a Koin scope and
 * parameters, and the companion keeps one stateless factory for reuse.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.auth.VerifySocialConnectTokenMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VerifySocialConnectTokenMapperFactory : (Scope, ParametersHolder) -> VerifySocialConnectTokenMapperImpl {
    /**
     * Neither argument is consulted, so each call returns a freshly constructed mapper that shares
     * nothing with earlier ones.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): VerifySocialConnectTokenMapperImpl {
        return VerifySocialConnectTokenMapperImpl()
    }

    companion object {
        val instance = VerifySocialConnectTokenMapperFactory()
    }
}
