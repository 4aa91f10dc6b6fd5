/*
 * Loads the products in the wishlist. It builds a ProductsInWishlistQuery with no arguments and
 * pairs it with an ApolloResponseHandler over the injected mapper. Both go to
 * RemoteDataSourceImpl, whose getRemoteData runs on Dispatchers.IO.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.ProductsInWishlistQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

data class ProductsInWishlistRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val mapper: ApolloProductsInWishlistResponseMapper
) : ProductsInWishlistRemoteDataSource {
    override suspend fun fetchProductsInWishlist() =
            RemoteDataSourceImpl(apolloClient.query(ProductsInWishlistQuery()),
                                 ApolloResponseHandler(mapper)).getRemoteData(Dispatchers.IO)
}
