/*
 * Treats an add-to-cart mutation as successful only when the response carries a non-null addToCart
 * itemId.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddToShoppingCartMutation

class ApolloAddToCartResponseMapperImpl : ApolloAddToCartResponseMapper {
    override fun map(data: Operation.Data): Boolean =
        ((data as AddToShoppingCartMutation.Data).addToCart?.itemId != null)
}
