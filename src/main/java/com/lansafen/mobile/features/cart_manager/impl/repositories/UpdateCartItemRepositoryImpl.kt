/*
 * Sends a cart item update to ShoppingCartService and turns the reply into a DomainResult holding
 * an UpdateCartItemModel. A success with no item data is reported as an error instead, so Success
 * always carries a model. Error and cancellation pass through with their exceptions.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cart_manager.api.model.UpdateCartItemModel
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

internal data class UpdateCartItemRepositoryImpl(
    private val shoppingCartService: ShoppingCartService,
) : UpdateCartItemRepository {
    override suspend fun updateCartItem(
        cartItemId: String,
        oneItemSku: String,
        qty: Int,
        removingCoupon: Boolean
    ): DomainResult<UpdateCartItemModel> {
        // Arguments are forwarded under the service's names: cartItemId as cartId, oneItemSku as
        // itemUid, and removingCoupon as hasDiscount.
        return when (val result = shoppingCartService.updateCartItem(
            cartId = cartItemId,
            itemUid = oneItemSku,
            quantity = qty,
            hasDiscount = removingCoupon,
        )) {
            is NetworkResult.Success -> {
                val oneItemInfo = result.data
                // A null payload on success becomes an Unexpected error whose message names both
                // the id and the sku.
                if (oneItemInfo == null) {
                    DomainResult.Error(
                        DataSourceException.Unexpected(
                            RuntimeException("Failed to update cart item with id: $cartItemId and sku: $oneItemSku")
                        )
                    )
                } else {
                    // Each field of the returned item is copied one to one into the model.
                    DomainResult.Success(
                        data = UpdateCartItemModel(
                            itemId = oneItemInfo.itemId,
                            sku = oneItemInfo.sku,
                            qty = oneItemInfo.qty,
                            name = oneItemInfo.name,
                            price = oneItemInfo.price,
                            productType = oneItemInfo.productType,
                        )
                    )
                }
            }

            is NetworkResult.Error -> {
                DomainResult.Error(result.exception)
            }

            is NetworkResult.Cancelled -> {
                DomainResult.Cancelled(result.exception)
            }
        }
    }
}
