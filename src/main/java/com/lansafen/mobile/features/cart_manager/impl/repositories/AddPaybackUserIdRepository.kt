/*
 * Contract for attaching a payback user id to the cart, answered with the same response type as
 * the payback number.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.AddPaybackResponseRemote

interface AddPaybackUserIdRepository {

    /**
     * An empty id is not rejected here.
     */
    suspend fun addPaybackUserId(userId: String): DomainResult<AddPaybackResponseRemote>
}
