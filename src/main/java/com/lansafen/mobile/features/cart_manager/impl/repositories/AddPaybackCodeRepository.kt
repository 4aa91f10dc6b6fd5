package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface AddPaybackCodeRepository {

    /**
     * The payload is whatever the service returned, so its type is left open.
     */
    suspend fun addPaybackNumber(paybackNumber: String): DomainResult<Any?>
}
