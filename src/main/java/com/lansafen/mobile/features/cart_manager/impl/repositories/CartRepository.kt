package com.lansafen.mobile.features.cart_manager.impl.repositories

interface CartRepository {
    /**
     * This returns Any?, so callers must check for null and cast.
     */
    suspend fun getCart(): Any?
}
