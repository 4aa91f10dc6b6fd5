/*
 * Contract for removing one cart entry by id; success carries a Boolean.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface RemoveFromShoppingCartRepository {
    suspend fun removeFromCart(oneItemId: String): DomainResult<Boolean>
}
