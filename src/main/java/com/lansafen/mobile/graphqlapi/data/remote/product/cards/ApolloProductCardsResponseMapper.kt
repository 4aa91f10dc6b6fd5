/*
 * Binds the generic Apollo response mapper to the product-cards query, producing a non-null list
 * of cards.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.cards

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductCardsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps ProductCardsQuery.Data to List<ProductCardRemote>.
 */
interface ApolloProductCardsResponseMapper : ApolloResponseMapper<ProductCardsQuery.Data, List<ProductCardRemote>> {
    /**
     * Implementations must do their own cast.
     */
    override fun map(data: Operation.Data): List<ProductCardRemote>
}
