package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface LeftForFreeShipmentRepository {
    /**
     * Success carries the amount still missing for free shipping.
     */
    suspend fun getLeftForFreeShipment(): DomainResult<Double>
}
