/*
 * Creates a CategoriesRemoteDataSourceImpl for Koin, taking an ApolloClient, a category-tree
 * response mapper and a category-products-count response mapper from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.categories.ApolloCategoryProductsCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.categories.ApolloCategoryTreeResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.categories.CategoriesRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoriesDataSourceFactory : Function2<Scope, ParametersHolder, CategoriesRemoteDataSourceImpl> {
    /**
     * The mappers are passed after the client in the constructor's order, tree first and products
     * count second; reordering them here requires the same change in the constructor.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): CategoriesRemoteDataSourceImpl = CategoriesRemoteDataSourceImpl(
        scope.get<ApolloClient>(),
        scope.get<ApolloCategoryTreeResponseMapper>(),
        scope.get<ApolloCategoryProductsCountResponseMapper>(),
    )
}
