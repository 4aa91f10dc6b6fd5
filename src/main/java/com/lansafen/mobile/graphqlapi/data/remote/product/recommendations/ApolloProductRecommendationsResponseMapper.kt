/*
 * Adapts the generic Apollo response mapper to the recommendations query, reusing
 * ProductCardRemote from the product-cards package as its item type.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.recommendations

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductRecommendationsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardRemote

/**
 * Maps ProductRecommendationsQuery.Data to List<ProductCardRemote>.
 */
interface ApolloProductRecommendationsResponseMapper : ApolloResponseMapper<ProductRecommendationsQuery.Data, List<ProductCardRemote>> {
    /**
     * Called by map with the uncast data, so the implementation must cast it itself.
     */
    fun mapResponse(data: Operation.Data): List<ProductCardRemote>

    override fun map(data: Operation.Data): List<ProductCardRemote> = mapResponse(data)
}
