/*
 * Reports a removal as successful only when the mutation returns an item id. A null result or a
 * null id gives false.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.graphql.RemoveFromShoppingCartMutation

class ApolloRemoveFromCartResponseMapperImpl : ApolloRemoveFromCartResponseMapper {
    override fun map(data: RemoveFromShoppingCartMutation.Data): Boolean {
        return data.removeCartItem?.itemId != null
    }
}
