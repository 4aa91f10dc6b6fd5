/*
 * Acts as a Koin-shaped factory that creates ApolloEditProfileResponseMapperImpl objects, with a
 * single shared instance held in the companion object.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloEditProfileResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloEditProfileResponseMapperFactory :
    (Scope, ParametersHolder) -> ApolloEditProfileResponseMapperImpl {
    /**
     * The result does not depend on the scope or the parameters; every call returns a newly
     * constructed mapper.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApolloEditProfileResponseMapperImpl {
        return ApolloEditProfileResponseMapperImpl()
    }

    companion object {
        val instance = ApolloEditProfileResponseMapperFactory()
    }
}
