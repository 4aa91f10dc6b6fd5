/*
 * Contract for setting a cart item's quantity; success yields the updated item as an
 * UpdateCartItemModel.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cart_manager.api.model.UpdateCartItemModel

interface UpdateCartItemRepository {
    suspend fun updateCartItem(
        cartItemId: String,
        oneItemSku: String,
        qty: Int,
        removingCoupon: Boolean,
    ): DomainResult<UpdateCartItemModel>
}
