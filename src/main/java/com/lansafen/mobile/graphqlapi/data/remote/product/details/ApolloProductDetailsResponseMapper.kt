/*
 * Binds the generic Apollo response mapper to the product-details query, producing nullable
 * details.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductDetailsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps ProductDetailsQuery.Data to ProductDetailsRemote?.
 */
interface ApolloProductDetailsResponseMapper : ApolloResponseMapper<ProductDetailsQuery.Data, ProductDetailsRemote?> {
    /**
     * Implementations must cast the data and may return null.
     */
    override fun map(data: Operation.Data): ProductDetailsRemote?
}
