/*
 * Maps the update-cart-item mutation result into UpdateCartItemResponseRemote. It copies the id,
 * sku, quantity and price, and fills a missing name or product type with an empty string.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.graphql.UpdateCartItemMutation

class ApolloUpdateCartItemResponseMapperImpl : ApolloUpdateCartItemResponseMapper {
    override fun map(data: UpdateCartItemMutation.Data): UpdateCartItemResponseRemote? {
        // Returns null when the mutation sends no updateCartItem object, so callers must handle a
        // missing result.
        return data.updateCartItem?.let {
            UpdateCartItemResponseRemote(
                itemId = it.itemId,
                sku = it.sku,
                qty = it.qty,
                name = it.name.orEmpty(),
                price = it.price,
                productType = it.productType.orEmpty(),
            )
        }
    }
}
