/*
 * Supplies SocialConnectLoginMapperImpl objects through a Koin-shaped factory function, with a
 * single shared factory instance held in the companion object.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.auth.SocialConnectLoginMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SocialConnectLoginMapperFactory : (Scope, ParametersHolder) -> SocialConnectLoginMapperImpl {
    /**
     * The scope and the parameters are not read; each invocation constructs a new mapper with no
     * arguments.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SocialConnectLoginMapperImpl {
        return SocialConnectLoginMapperImpl()
    }

    companion object {
        val instance = SocialConnectLoginMapperFactory()
    }
}
