/*
 * Mapper contract that turns the products-in-wishlist query's data into a list of
 * ProductInWishlistRemote; map delegates to mapResponse, so only mapResponse needs an
 * implementation, and both accept any Operation.Data.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductsInWishlistQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps ProductsInWishlistQuery.Data to List<ProductInWishlistRemote>.
 */
interface ApolloProductsInWishlistResponseMapper : ApolloResponseMapper<ProductsInWishlistQuery.Data, List<ProductInWishlistRemote>> {
    fun mapResponse(data: Operation.Data): List<ProductInWishlistRemote>

    override fun map(data: Operation.Data): List<ProductInWishlistRemote> = mapResponse(data)
}
