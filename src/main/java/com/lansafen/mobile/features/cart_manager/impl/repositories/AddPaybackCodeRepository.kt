package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.AddPaybackResponseRemote

interface AddPaybackCodeRepository {

    /**
     * Success carries the shop's answer: success and an optional message.
     */
    suspend fun addPaybackNumber(paybackNumber: String): DomainResult<AddPaybackResponseRemote>
}
