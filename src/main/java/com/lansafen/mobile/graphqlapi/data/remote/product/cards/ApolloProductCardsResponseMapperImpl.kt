package com.lansafen.mobile.graphqlapi.data.remote.product.cards

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductCardsQuery

class ApolloProductCardsResponseMapperImpl: ApolloProductCardsResponseMapper {


    override fun map(data: Operation.Data): List<ProductCardRemote> {
        // A missing product list or items list maps to an empty list.
        val items = (data as ProductCardsQuery.Data).productListBySkus?.items.orEmpty()

        return items.map { it.productCard.toProductCardRemote() }
    }
}
