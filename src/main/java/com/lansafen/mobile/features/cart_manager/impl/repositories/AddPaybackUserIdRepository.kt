package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface AddPaybackUserIdRepository {

    /**
     * The payload is untyped, and an empty id is not rejected here.
     */
    suspend fun addPaybackUserId(userId: String): DomainResult<Any?>
}
