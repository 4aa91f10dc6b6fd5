/*
 * Turns products-in-wishlist query data into a list of ProductInWishlistRemote. It drops null
 * entries and any entry that lacks a required field. A missing productsInWishlist list yields an
 * empty list, so the result is never null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductsInWishlistQuery
import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

class ApolloProductsInWishlistResponseMapperImpl : ApolloProductsInWishlistResponseMapper {
    override fun mapResponse(data: Operation.Data) =
            (data as ProductsInWishlistQuery.Data).productsInWishlist?.filterNotNull()?.mapNotNull {
                // Each absent required field returns null from the mapNotNull lambda, which skips
                // only that product; content, brand and price may stay null.
                val id = it.itemId ?: return@mapNotNull null
                val sku = it.sku ?: return@mapNotNull null
                val name = it.name ?: return@mapNotNull null
                val normPrice = it.normPrice ?: return@mapNotNull null
                val content = it.cosContent
                val brand = it.cosBrand
                val exPrice = it.price
                val currentPrice = it.finalPrice ?: return@mapNotNull null
                val isInStock = it.isInStock ?: return@mapNotNull null
                // The default image value goes through addHttpsScheme, and the product is dropped
                // when that result is null.
                val imageUrl = it.productImage?.default.addHttpsScheme() ?: return@mapNotNull null
                ProductInWishlistRemote(id,
                                        sku,
                                        name,
                                        normPrice,
                                        content,
                                        brand,
                                        exPrice,
                                        currentPrice,
                                        isInStock,
                                        imageUrl)
            } ?: emptyList()
}
