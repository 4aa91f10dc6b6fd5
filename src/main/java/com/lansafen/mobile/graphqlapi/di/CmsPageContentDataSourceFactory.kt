/*
 * Provides Koin with a CmsPageContentRemoteDataSourceImpl, wiring it to an ApolloClient and an
 * ApolloCmsPageContentResponseMapper resolved from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.cms.ApolloCmsPageContentResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.cms.CmsPageContentRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CmsPageContentDataSourceFactory : Function2<Scope, ParametersHolder, CmsPageContentRemoteDataSourceImpl> {
    /**
     * Both lookups happen on every invocation, so a missing definition surfaces when the data
     * source is requested.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): CmsPageContentRemoteDataSourceImpl = CmsPageContentRemoteDataSourceImpl(
        scope.get<ApolloClient>(),
        scope.get<ApolloCmsPageContentResponseMapper>()
    )
}
