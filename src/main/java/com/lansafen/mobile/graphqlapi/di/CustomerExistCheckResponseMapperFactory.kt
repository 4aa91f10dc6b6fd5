/*
 * Creates CustomerExistCheckResponseMapperImpl objects in the function shape Koin uses for
 * definitions, and one shared factory object is kept in the companion.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.auth.CustomerExistCheckResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CustomerExistCheckResponseMapperFactory : (Scope, ParametersHolder) -> CustomerExistCheckResponseMapperImpl {
    /**
     * The scope and the parameters are ignored, and a newly constructed mapper is returned on
     * every invocation.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CustomerExistCheckResponseMapperImpl {
        return CustomerExistCheckResponseMapperImpl()
    }

    companion object {
        val instance = CustomerExistCheckResponseMapperFactory()
    }
}
