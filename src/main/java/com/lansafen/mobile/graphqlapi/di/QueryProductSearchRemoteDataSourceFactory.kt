/*
 * Builds QueryProductSearchRemoteDataSourceImpl from the scope's ApolloClient and two mappers,
 * ApolloQueryProductSearchResponseMapper and ApolloQueryProductSearchItemCountResponseMapper.
 * Unlike the other factories in this package, the object is itself the Function2.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryProductSearchItemCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryProductSearchResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.QueryProductSearchRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Since the object implements Function2 directly, the object can be passed to Koin as the
 * definition without calling a get() method. The same stateless singleton is reused on every
 * resolution.
 */
internal object QueryProductSearchRemoteDataSourceFactory : Function2<Scope, ParametersHolder, QueryProductSearchRemoteDataSourceImpl> {
    /**
     * Koin calls this with the resolving scope. The ParametersHolder is ignored, and the three
     * lookups run in argument order to build a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QueryProductSearchRemoteDataSourceImpl {
        return QueryProductSearchRemoteDataSourceImpl(
            scope.get<ApolloClient>(),
            scope.get<ApolloQueryProductSearchResponseMapper>(),
            scope.get<ApolloQueryProductSearchItemCountResponseMapper>()
        )
    }
}
