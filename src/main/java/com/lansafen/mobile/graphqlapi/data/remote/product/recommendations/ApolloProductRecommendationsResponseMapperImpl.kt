/*
 * Converts product recommendations query data into a list of product cards by mapping each item's
 * productCard with toProductCardRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.recommendations

import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardRemote
import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductRecommendationsQuery
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.toProductCardRemote

internal class ApolloProductRecommendationsResponseMapperImpl :
    ApolloProductRecommendationsResponseMapper {

    override fun mapResponse(data: Operation.Data): List<ProductCardRemote> {
        // The cast throws ClassCastException if data comes from any other operation.
        data as ProductRecommendationsQuery.Data
        // A missing product, recommendations block or items list yields an empty list rather than
        // null.
        val recommendations = data.product?.recommendations?.items.orEmpty()

        return recommendations.map {
            it.productCard.toProductCardRemote()
        }
    }
}
