/*
 * Supplies new ApolloCategoryTreeResponseMapperImpl objects through a (Scope, ParametersHolder)
 * function, so it can serve as a Koin definition, and the companion exposes a single reusable
 * factory.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.categories.ApolloCategoryTreeResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloCategoryTreeResponseMapperFactory :
    (Scope, ParametersHolder) -> ApolloCategoryTreeResponseMapperImpl {
    /**
     * Each call ignores both arguments and builds a separate mapper, so callers never share mapper
     * state through this factory.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApolloCategoryTreeResponseMapperImpl {
        return ApolloCategoryTreeResponseMapperImpl()
    }

    companion object {
        val instance = ApolloCategoryTreeResponseMapperFactory()
    }
}
