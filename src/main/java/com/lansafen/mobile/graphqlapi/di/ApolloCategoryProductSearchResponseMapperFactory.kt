/*
 * Creates ApolloCategoryProductSearchResponseMapperImpl objects in the (Scope, ParametersHolder)
 * function shape that Koin uses for definitions, with one shared factory object kept in the
 * companion.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategoryProductSearchResponseMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApolloCategoryProductSearchResponseMapperFactory :
    (Scope, ParametersHolder) -> ApolloCategoryProductSearchResponseMapperImpl {
    /**
     * Neither the scope nor the parameters are read, so every call returns a fresh mapper from the
     * no-argument constructor.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApolloCategoryProductSearchResponseMapperImpl {
        return ApolloCategoryProductSearchResponseMapperImpl()
    }

    companion object {
        val instance = ApolloCategoryProductSearchResponseMapperFactory()
    }
}
