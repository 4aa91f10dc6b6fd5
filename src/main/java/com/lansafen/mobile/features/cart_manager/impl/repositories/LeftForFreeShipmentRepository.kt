package com.lansafen.mobile.features.cart_manager.impl.repositories

interface LeftForFreeShipmentRepository {
    /**
     * Unlike the other repositories, this returns Any? rather than a DomainResult.
     */
    suspend fun getLeftForFreeShipment(): Any?
}
